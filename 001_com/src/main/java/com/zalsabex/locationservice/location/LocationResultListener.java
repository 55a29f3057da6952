package com.zalsabex.locationservice.location;

import android.location.Location;

/**
 * Receives the final outcome of a location request: either an error code or a location.
 */
public interface LocationResultListener {
    public abstract void onError(int i);

    public abstract void onGetNiceLocation(Location location);
}
