package com.zalsabex.locationservice.location;

import android.location.Location;

import com.veltenex.media.PrivacyPrefs;
import com.veltenex.util.TimeUtils;

import java.util.Iterator;

/**
 * Turns network-provider errors into listener error codes and delivers network fixes to listeners.
 */
final class NetworkLocationCallback implements LocationResponseCallback {

    NetworkLocationCallback(DeviceLocator owner) {
        this.owner = owner;
    }

    @Override
    public void onError(int error) {
        DeviceLocator.setLocating(owner, false);
        int ret = 4096;
        boolean shouldRetry = false;
        // The mapping is 4097 to 4099, 4098 to 4097 and 4099 to 4100. Any other code becomes 4096.
        switch(error) {
        default:
            break;

        case 4097:
            ret = 4099;
            shouldRetry = false;
            break;

        case 4098:
            ret = 4097;
            shouldRetry = true;
            break;

        case 4099:
            ret = 4100;
            shouldRetry = false;
            break;
        }
        for (Iterator iter = owner.listeners.iterator(); iter.hasNext(); ((LocationResultListener) iter.next()).onError(ret));
        // Only code 4098 stops the provider and finishes the request. For the other codes the
        // request stays open, so the fallback task may still report afterwards.
        if (shouldRetry) {
            if (owner.networkProvider != null) {
                owner.networkProvider.stop();
            }
            DeviceLocator.setNetworkProvider(owner, null);
            owner.finishRequest();
        }
    }

    @Override
    public void onLocation(Location location) {
        DeviceLocator.setLocating(owner, false);
        owner.lastLocation = location;
        // This path does not update lastProviderLocation.
        owner.lastLocationTime = TimeUtils.getCurrentSeconds();
        for (Iterator iterator = owner.listeners.iterator(); iterator.hasNext(); ((LocationResultListener)iterator.next()).onGetNiceLocation(location));

        if (owner.networkProvider != null) {
            owner.networkProvider.stop();
        }
        DeviceLocator.setNetworkProvider(owner, null);
        PrivacyPrefs.getInstance().saveLocation(location);
        owner.finishRequest();
    }

    final DeviceLocator owner;
}
