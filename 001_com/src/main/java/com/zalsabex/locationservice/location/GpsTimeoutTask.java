package com.zalsabex.locationservice.location;

import com.veltenex.util.CancelableRunnable;

/**
 * Delayed task that stops the fix provider and clears the reference to it, if the provider is
 * still set.
 */
final class GpsTimeoutTask extends CancelableRunnable {

    GpsTimeoutTask(LocationFallbackTask locationFallbackTask) {
        owner = locationFallbackTask;
    }

    @Override
    protected void start() {
        if (owner.owner.locationProvider != null) {
            owner.owner.locationProvider.stop();
            DeviceLocator.setLocationProvider(owner.owner, null);
        }
    }

    final LocationFallbackTask owner;
}
