/*
 * Forwards location results to the view with no handling of its own: a location goes to
 * onLocationUpdated and an error code goes to handleLocationError.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import android.location.Location;

import com.zalsabex.locationservice.location.LocationResultListener;

final class LocationCallback implements LocationResultListener{
	final BTBuddyLookAroundView view;
    LocationCallback(BTBuddyLookAroundView v){view=v;}
	@Override
	public final void onGetNiceLocation(Location location) {
		view.onLocationUpdated(location);
	}

	@Override
	public final void onError(final int error) {
		view.handleLocationError(error);
	}
}
