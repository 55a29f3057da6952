/*
 * Runs when the radar bubble animation ends, after RadarStopListener has subscribed it: it marks
 * the radar stopped, shows the user list, then unsubscribes itself.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;

final class LocationRetryListener extends MainThreadSubscriber {
	
	final BTBuddyRadarView radarView;
	
	LocationRetryListener(BTBuddyRadarView radarView) {
		this.radarView = radarView;
	}
	
	@Override
	public final void onEvent(BusEvent event) {
		radarView.onRadarStopped();
		BTBuddyRadarView.showUserList(radarView, true); 
		// Unsubscribing here means each subscription fires only once.
		EventBus2.getInstance().unsubscribe("on_radar_bubble_animation_end", radarView.locationRetryListener);
	}
	
}
