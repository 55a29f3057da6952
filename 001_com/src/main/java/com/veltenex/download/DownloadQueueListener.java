/*
 * Bus subscriber that, on any event it receives, resizes the download queue by network type: 5 on
 * Wi-Fi and 3 otherwise. The size goes first to DownloadService.maxQueueSize and then to the
 * shared client, so both hold the same value.
 */
package com.veltenex.download;

import com.veltenex.app.AppInitializer;
import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.util.AppLog;

final class DownloadQueueListener extends MainThreadSubscriber {

	DownloadQueueListener(DownloadService downloadService) {
		this.owner = downloadService;
	}

	final DownloadService owner;

	@Override
	public final void onEvent(BusEvent event) {
		
		if (NetworkUtils.isWifiConnected(AppInitializer.getApplication())) {
			owner.maxQueueSize = 5;
		} else {
			owner.maxQueueSize = 3;
		}
		
		DownloadService.client.setMaxQueueSize(owner.maxQueueSize);
		
		AppLog.info("download queue max update %d", owner.maxQueueSize);
	}
}
