/*
 * Takes location results and forwards each position to the radar at most once per update interval,
 * and only while the radar is not stopped; on an error it shows that error state and cancels the
 * periodic radar task.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.location.Location;

import com.zalsabex.locationservice.location.LocationResultListener;
import com.veltenex.geo.GeoPoint;
import com.veltenex.util.TimeUtils;

final class LocationStateListener implements LocationResultListener {
	
	final BTBuddyRadarView radarView;
	
	LocationStateListener(BTBuddyRadarView radarView) {
		this.radarView = radarView;
	}
	
	@Override
	public final void onGetNiceLocation(Location location) {
		// pendingCount holds the second of the last send, or 0 before any send. With
		// updateInterval 5000 and a send at second 100, a fix at 104 gives 5, which is not above
		// 5, so it is dropped; a fix at 105 gives 6 and is sent.
		if ((radarView.pendingCount == 0 || (TimeUtils.getCurrentSeconds() - radarView.pendingCount + 1) > radarView.updateInterval / 1000) && !radarView.stopped) {
            GeoPoint pos = new GeoPoint();
            pos.latitude = (float)location.getLatitude();
            pos.longitude = (float)location.getLongitude();
            BTBuddyRadarView.sendRadarInfo(radarView, pos);
            radarView.pendingCount = TimeUtils.getCurrentSeconds();
        }		
	}

	@Override
	public final void onError(int error) {
		radarView.showState(error);
		radarView.radarRunnable.cancelRunnable();
	}
	
}
