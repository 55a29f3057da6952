/*
 * Forwards location-service results to the look-around view. A usable location goes to
 * onLocationReceived, and an error code is passed unchanged to showErrorState.
 */
package com.zalsabex.ui.view.lookaround;

import android.location.Location;

import com.zalsabex.locationservice.location.LocationResultListener;

final class LookAroundLocationListener implements LocationResultListener {
	
	final BTLookAroundView view;

    LookAroundLocationListener(BTLookAroundView view) {
    	this.view = view;
    	
    }

    @Override
    public final void onGetNiceLocation(final Location loc) {
        view.onLocationReceived(loc);
    }

	@Override
	public final void onError(final int errCode) {
        view.showErrorState(errCode);
    }
}
