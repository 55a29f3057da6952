/*
 * When the network comes back, it starts the radar if the radar view was never added. Otherwise it
 * refreshes user info and reschedules the periodic radar task.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.util.AppLog;

final class NetworkAvailableListener extends MainThreadSubscriber {
	
	final BTBuddyRadarView radarView;
	
	NetworkAvailableListener(BTBuddyRadarView radarView) {
		this.radarView = radarView;
	}
	
	@Override
	public final void onEvent(BusEvent event) {
		if (!radarView.radarViewAdded) {
            AppLog.info("start radar due to network change");
            radarView.startRadar();
        } else {
            radarView.requestUserInfo();
            // Cancelling before posting leaves a single pending run, so the next tick comes one
            // full updateInterval from now.
            MainThread.getInstance().cancel(radarView.radarRunnable);
            MainThread.getInstance().postDelayed(radarView.radarRunnable, radarView.updateInterval);
            radarView.radarRunnable.enableRunnable();
        }		
	}
	
}
