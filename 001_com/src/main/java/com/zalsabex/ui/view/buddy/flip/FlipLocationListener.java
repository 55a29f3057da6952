/*
 * Passes location results to the flip view: a usable location goes to updateLocation, and any
 * error code leads to showError without being read.
 */
package com.zalsabex.ui.view.buddy.flip;

import android.location.Location;

import com.zalsabex.locationservice.location.LocationResultListener;

final class FlipLocationListener implements LocationResultListener {

    final BTBuddyFlipView flipView;
    
    FlipLocationListener(BTBuddyFlipView flipView) {
	this.flipView = flipView;
    }
    
    @Override
    public final void onGetNiceLocation(Location loc) {
	flipView.updateLocation(loc);
    }

    @Override
    public final void onError(int error) {
	flipView.showError();
    }

}
