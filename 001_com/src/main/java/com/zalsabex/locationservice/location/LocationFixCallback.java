package com.zalsabex.locationservice.location;

import android.location.Location;

import com.veltenex.loop.MainThread;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.util.TimeUtils;

import java.util.Iterator;

/**
 * Receives the result of a location provider request, fans it out to every registered listener and
 * then closes the request.
 */
final class LocationFixCallback implements LocationCallback {

    LocationFixCallback(DeviceLocator owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int error) {
        // Clears the in-progress state before anything else, so listeners that start a new request
        // from onError are not blocked.
        DeviceLocator.setLocating(owner, false);
        if (owner.locationProvider != null) {
            owner.locationProvider.stop();
        }
        DeviceLocator.setLocationProvider(owner, null);
        // Every listener gets the same error code, and the request is finished only after all of
        // them have been told.
        for (Iterator iterator = owner.listeners.iterator(); iterator.hasNext(); ((LocationResultListener) iterator.next()).onError(error));
        owner.finishRequest();
    }

    @Override
    public void onLocation(Location location) {
        DeviceLocator.setLocating(owner, false);
        owner.lastLocation = location;
        owner.lastProviderLocation = location;
        // The fix time is stored in seconds, not milliseconds.
        owner.lastLocationTime = TimeUtils.getCurrentSeconds();
        if (owner.locationProvider != null) {
            // stop the provider on the main thread once the fix has arrived
            MainThread.getInstance().post(new StopProviderRunnable(this));
        }
        for (Iterator iterator = owner.listeners.iterator(); iterator.hasNext(); ((LocationResultListener) iterator.next()).onGetNiceLocation(location));
        PrivacyPrefs.getInstance().saveLocation(location);
        owner.finishRequest();
    }

    final DeviceLocator owner;
}
