/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps), not served at a version
 * that fits: the map state (camera, markers, circles, listeners) is kept, nothing is drawn.
 */
package com.google.android.gms.maps.model;

public final class LatLng
{
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude)
    {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
