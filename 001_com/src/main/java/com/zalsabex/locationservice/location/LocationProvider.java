/*
 * Defines the operations a location source supports: enable or disable it, set one callback, turn
 * tracking on or off, give the last fix and close. isAvailable is the only method with a body and
 * returns true unless a subclass overrides it.
 */
package com.zalsabex.locationservice.location;

import android.location.Location;

public abstract class LocationProvider {
    protected abstract Location getLastLocation();

    public boolean isAvailable() {
        return true;
    }

    public abstract void close();

    public abstract void setEnabled(boolean enabled);

    public abstract void setListener(LocationCallback updateListener);

    public abstract void setTracking(boolean doTrack);
}
