/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps), not served at a version
 * that fits: the map state (camera, markers, circles, listeners) is kept, nothing is drawn.
 */
package com.google.android.gms.maps;

public final class UiSettings
{
    boolean gesturesEnabled = true;
    boolean myLocationButtonEnabled = true;
    boolean zoomControlsEnabled = true;

    public void setAllGesturesEnabled(boolean enabled)
    {
        gesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled)
    {
        myLocationButtonEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled)
    {
        zoomControlsEnabled = enabled;
    }
}
