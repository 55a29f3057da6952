/*
 * Location result callback for the boarding activity; onError and onGetNiceLocation both have
 * empty bodies, so errors and received locations leave the activity untouched.
 */
package com.zalsabex.ui.view.boarding;

import android.location.Location;

import com.zalsabex.locationservice.location.LocationResultListener;

final class LocationListenerAdapter implements LocationResultListener {

    final BTBoardingActivity activity;

    LocationListenerAdapter(BTBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int errorCode) {
    }

    @Override
    public final void onGetNiceLocation(Location location) {
    }
}
