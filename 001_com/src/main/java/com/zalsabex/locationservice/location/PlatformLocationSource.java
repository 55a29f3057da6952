package com.zalsabex.locationservice.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

/**
 * One running request to the platform location service: GPS and network, or network alone, each
 * fix going to the callback until stop is called.
 */
final class PlatformLocationSource implements LocationListener {
    private final LocationManager manager;
    private final LocationCallback callback;
    private final boolean networkOnly;
    private Location lastLocation;

    PlatformLocationSource(Context context, LocationCallback callback, boolean networkOnly) {
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        this.callback = callback;
        this.networkOnly = networkOnly;
    }

    /**
     * Error codes: without a location service 4097 (4098 network only); with the providers off
     * 4102 (4099 network only); without the permission 4096.
     */
    final void start() {
        if (manager == null) {
            callback.onError(networkOnly ? 4098 : 4097);
            return;
        }
        boolean gps = !networkOnly && isGpsEnabled();
        boolean network = isNetworkEnabled();
        if (!gps && !network) {
            callback.onError(networkOnly ? 4099 : 4102);
            return;
        }
        try {
            if (network) {
                manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0L, 0f, this, Looper.getMainLooper());
            }
            if (gps) {
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0f, this, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            callback.onError(4096);
        }
    }

    final void stop() {
        if (manager != null) {
            manager.removeUpdates(this);
        }
    }

    /** The newest last-known fix of the providers this source uses. */
    final Location getLastKnownLocation() {
        if (manager == null) {
            return null;
        }
        Location best = null;
        String[] providers = networkOnly ? new String[] { LocationManager.NETWORK_PROVIDER }
                : new String[] { LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER };
        for (String provider : providers) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                return best;
            } catch (IllegalArgumentException e) {
                // provider not on this device
            }
        }
        return best;
    }

    /** The last fix this source got, else the last-known one. */
    final Location getLastLocation() {
        return lastLocation != null ? lastLocation : getLastKnownLocation();
    }

    final boolean isGpsEnabled() {
        return isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    final boolean isNetworkEnabled() {
        return isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    private boolean isProviderEnabled(String provider) {
        try {
            return manager != null && manager.isProviderEnabled(provider);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        lastLocation = location;
        callback.onLocation(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }
}
