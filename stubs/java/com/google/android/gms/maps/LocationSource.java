/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps), not served at a version
 * that fits: the map state (camera, markers, circles, listeners) is kept, nothing is drawn.
 */
package com.google.android.gms.maps;

import android.location.Location;

public interface LocationSource
{
    interface OnLocationChangedListener
    {
        void onLocationChanged(Location location);
    }

    void activate(OnLocationChangedListener listener);

    void deactivate();
}
