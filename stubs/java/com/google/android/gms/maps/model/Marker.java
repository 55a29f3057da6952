/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps), not served at a version
 * that fits: the map state (camera, markers, circles, listeners) is kept, nothing is drawn.
 */
package com.google.android.gms.maps.model;

public final class Marker
{
    private final MarkerOptions options;
    private boolean infoWindowShown;

    public Marker(MarkerOptions options)
    {
        this.options = options;
    }

    public void showInfoWindow()
    {
        infoWindowShown = true;
    }
}
