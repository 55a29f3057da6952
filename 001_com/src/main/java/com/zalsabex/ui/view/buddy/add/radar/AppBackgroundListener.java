/*
 * Stops the radar when its bus event fires, ignoring the event's content, unless the radar view is
 * still waiting for results.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class AppBackgroundListener extends MainThreadSubscriber {
	
	final BTBuddyRadarView radarView;
	
	AppBackgroundListener(BTBuddyRadarView radarView) {
		this.radarView = radarView;
	}
	
	@Override
	public final void onEvent(BusEvent event) {
		if (!radarView.waitingForResults)
			BTBuddyRadarView.stopRadar(radarView);
	}
	
}
