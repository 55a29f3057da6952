package com.zalsabex.locationservice.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.veltenex.app.AppInitializer;
import com.veltenex.loop.MainThread;
import com.veltenex.platform.GoogleServices;
import com.veltenex.util.AppLog;

import java.util.Iterator;

/**
 * Runs when a request has not produced a fix in time. It reports the best last-known location it
 * can find, or else an error code that says which providers are off.
 */
final class LocationFallbackTask implements Runnable {

    LocationFallbackTask(DeviceLocator owner) {
        this.owner = owner;
    }

    @Override
    public synchronized void run() {
        // Does nothing if the request already finished, whether with a result or an error.
        if (owner.locating) {
            AppLog.error("location - failed to get the location");
            int error = 4096;
            Location bestLocation = null;
            if (owner.locationProvider != null) {
                bestLocation = owner.locationProvider.getLastKnownLocation();
                LocationManager locationManager = (LocationManager) AppInitializer.getApplication()
                        .getSystemService(Context.LOCATION_SERVICE);

                // Falls back to every platform provider's last-known location. A location that
                // isStale rejects is skipped and the search goes on.
                if (bestLocation == null && locationManager != null) {
                    for (String provider : locationManager.getAllProviders()) {
                        bestLocation = locationManager.getLastKnownLocation(provider);
                        if (bestLocation == null) {
                            continue;
                        } else if (DeviceLocator.isStale(owner, bestLocation)) {
                            bestLocation = null;
                            continue;
                        }
                        break;
                    }
                }
                // The codes for provider state are: 4097 means there is no LocationManager, 4102
                // means both providers are off, 4100 means network is off, 4099 means GPS is off
                // and 4103 means both are on. These codes only reach listeners when no location
                // was found.
                if (bestLocation != null) {
                    error = 4096;
                } else if (locationManager == null) {
                    error = 4097;
                } else if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                    if (!locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                        error = 4100;
                    } else if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                        error = 4099;
                    } else {
                        error = 4103;
                    }
                } else {
                    error = 4102;
                }

                // Stops the fix provider after a delay: 14 s on API 11 and later, 54 s before
                // that.
                owner.gpsTimeoutTask = new GpsTimeoutTask(this);
                MainThread.getInstance().postDelayed(owner.gpsTimeoutTask, (GoogleServices.isApi11OrLater() ? 14000 : 54000));
            }
            if (owner.networkProvider != null) {
                // When a network provider exists, its last location and error code replace the
                // ones found above, even if its location is null.
                bestLocation = owner.networkProvider.getLastLocation();
                if (!owner.networkProvider.isNetworkEnabled() && !owner.networkProvider.isGpsEnabled()) {
                    error = 4102;
                } else if (!owner.networkProvider.isGpsEnabled()) {
                    error = 4099;
                } else if (!owner.networkProvider.isNetworkEnabled()) {
                    error = 4100;
                } else {
                    error = 4103;
                }
                owner.networkTimeoutTask = new NetworkTimeoutTask(this);
                MainThread.getInstance().postDelayed(owner.networkTimeoutTask, GoogleServices.isApi11OrLater() ? 14000 : 54000);
            }
            // A stale but usable location is sent as a normal result rather than as an error.
            if (bestLocation != null) {
                for (Iterator iterator1 = owner.listeners.iterator(); iterator1.hasNext(); ((LocationResultListener) iterator1
                        .next()).onGetNiceLocation(bestLocation));
            } else {
                for (Iterator iterator2 = owner.listeners.iterator(); iterator2.hasNext(); ((LocationResultListener) iterator2
                        .next()).onError(error));
            }
            // The request is finished before the locating flag is cleared.
            owner.finishRequest();
            DeviceLocator.setLocating(owner, false);
        }
    }

    final DeviceLocator owner;
}
