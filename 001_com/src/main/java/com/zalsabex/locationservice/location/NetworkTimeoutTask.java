package com.zalsabex.locationservice.location;

import com.veltenex.util.CancelableRunnable;

/**
 * Delayed task that stops the network provider and clears the reference to it, if the provider is
 * still set.
 */
final class NetworkTimeoutTask extends CancelableRunnable {

    NetworkTimeoutTask(LocationFallbackTask locationFallbackTask) {
        owner = locationFallbackTask;
    }

    @Override
    protected void start() {
        if (owner.owner.networkProvider != null) {
            owner.owner.networkProvider.stop();
            DeviceLocator.setNetworkProvider(owner.owner, null);
        }
    }

    final LocationFallbackTask owner;
}
