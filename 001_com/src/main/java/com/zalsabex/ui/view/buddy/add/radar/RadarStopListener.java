/*
 * Handles a radar-stop event. It ends the wait for results and stops the radar when the app is in
 * the background. If the view is visible it shows results, either now or after the bubble
 * animation ends through LocationRetryListener. If the view is hidden it marks the found message
 * as pending.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.AppStateManager;

final class RadarStopListener extends MainThreadSubscriber {
	
	final BTBuddyRadarView radarView;
	
	RadarStopListener(BTBuddyRadarView radarView) {
		this.radarView = radarView;
	}
	
	@Override
	public final void onEvent(BusEvent event) {
		BTBuddyRadarView.stopWaitingForResults(radarView, false);
		if (!AppStateManager.getInstance().isForeground())
			BTBuddyRadarView.stopRadar(radarView);

		if (radarView.visible) {
			// event.data must be a non-null Boolean; TRUE, as posted by RadarBubbleHideListener,
			// shows results at once.
			if ((Boolean)event.data) {
				radarView.onRadarStopped();
				BTBuddyRadarView.showUserList(radarView, true);
			} else {
				if (radarView.radarView.isMatched()) {
					// wait for the bubble animation to finish before showing results
					EventBus2.getInstance().subscribe("on_radar_bubble_animation_end", radarView.locationRetryListener);
				} else {
					radarView.onRadarStopped();
					BTBuddyRadarView.showUserList(radarView, true);
				}
			}
		} else {
			BTBuddyRadarView.markFoundMessagePending(radarView, true);
		}
		
	}
	
}
