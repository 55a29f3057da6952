/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps), not served at a version
 * that fits: the map state (camera, markers, circles, listeners) is kept, nothing is drawn.
 */
package com.google.android.gms.maps.model;

public final class MarkerOptions
{
    LatLng position;
    BitmapDescriptor icon;
    String title;

    public MarkerOptions position(LatLng position)
    {
        this.position = position;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon)
    {
        this.icon = icon;
        return this;
    }

    public MarkerOptions title(String title)
    {
        this.title = title;
        return this;
    }
}
