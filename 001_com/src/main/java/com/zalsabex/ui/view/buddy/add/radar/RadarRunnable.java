/*
 * The periodic radar tick. It requests user info and shows the user list on first load. It shows
 * state 1211 when there are no nearby users and stops or ends the radar once too long has passed
 * since the last update. Finally it reposts the view's radarRunnable.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.zalsabex.contact.RadarManager;
import com.veltenex.loop.MainThread;
import com.veltenex.media.AppStateManager;
import com.veltenex.util.CancelableRunnable;
import com.veltenex.util.TimeUtils;

final class RadarRunnable extends CancelableRunnable {
	
	final BTBuddyRadarView radarView;
	
	RadarRunnable(BTBuddyRadarView radarView) {
		this.radarView = radarView;
	}
	
	@Override
	public final void start() {
		radarView.requestUserInfo();
		if (radarView.firstLoad) {
			BTBuddyRadarView.showUserList(radarView, true);
			if (!radarView.needsAnimation)
				BTBuddyRadarView.clearFirstLoad(radarView, false);
		}
		if (RadarManager.getInstance().getNearbyUsers().isEmpty()) {
			radarView.showState(1211);
		}
		
		// requestedCount works as a limit in seconds since lastUpdateTime and is set by
		// ServerResponseListener; in the background an overrun stops the radar.
		if (!AppStateManager.getInstance().isForeground() && (TimeUtils.getCurrentSeconds() - radarView.lastUpdateTime) > radarView.requestedCount)
			BTBuddyRadarView.stopRadar(radarView);

		if (((TimeUtils.getCurrentSeconds() - radarView.lastUpdateTime) > radarView.requestedCount)) {
			if (radarView.needsAnimation)
				radarView.onRadarStopped();
		}
		// Cancelling before posting keeps one run queued, one updateInterval ahead.
		MainThread.getInstance().cancel(radarView.radarRunnable);
		MainThread.getInstance().postDelayed(radarView.radarRunnable, radarView.updateInterval);		
	}
	
}
