package com.zalsabex.locationservice.location;

import android.location.Location;

/**
 * Low-level callback that a single location provider reports to.
 */
public interface LocationCallback {
    public abstract void onError(int i);

    public abstract void onLocation(Location location);
}
