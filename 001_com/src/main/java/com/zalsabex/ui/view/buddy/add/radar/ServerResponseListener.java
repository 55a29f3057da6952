/*
 * On a server response, copies serverRadarMax into requestedCount, the seconds limit that
 * RadarRunnable compares with the time since lastUpdateTime.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.event.bus.AnyThreadSubscriber;
import com.veltenex.event.bus.BusEvent;

final class ServerResponseListener extends AnyThreadSubscriber {
	
	final BTBuddyRadarView radarView;
	
	ServerResponseListener(BTBuddyRadarView radarView) {
		this.radarView = radarView;
	}
	
	@Override
	public final void onEvent(BusEvent event){
		if (radarView.requestedCount != radarView.serverRadarMax)
			radarView.requestedCount = radarView.serverRadarMax;		
	}
	
}
