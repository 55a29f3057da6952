package com.zalsabex.locationservice.location;

/**
 * Stops the fix provider on the main thread after a fix has arrived.
 */
final class StopProviderRunnable implements Runnable {

    StopProviderRunnable(LocationFixCallback locationFixCallback) {
        owner = locationFixCallback;
    }

    @Override
    public void run() {
        // The provider may already have been cleared by the time this runs, so it is checked again
        // here.
        if (owner.owner.locationProvider != null) {
            owner.owner.locationProvider.stop();
            DeviceLocator.setLocationProvider(owner.owner, null);
        }
    }

    final LocationFixCallback owner;
}
