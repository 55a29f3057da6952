/*
 * Starts the radar whenever a manual restart event arrives and logs why; the event's content is
 * ignored. Unlike NetworkAvailableListener, it always calls startRadar.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.util.AppLog;

final class RadarRestartListener extends MainThreadSubscriber {
	
	final BTBuddyRadarView radarView;
	
	RadarRestartListener(BTBuddyRadarView radarView) {
		this.radarView = radarView;
	}
	
	@Override
	public final void onEvent(BusEvent event) {
		AppLog.info("start radar due to manually restart");
        radarView.startRadar();		
	}
	
}
