/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps), not served at a version
 * that fits: the map state (camera, markers, circles, listeners) is kept, nothing is drawn.
 */
package com.google.android.gms.maps.model;

public final class CircleOptions
{
    LatLng center;
    double radius;
    int fillColor;
    int strokeColor;
    float strokeWidth;

    public CircleOptions center(LatLng center)
    {
        this.center = center;
        return this;
    }

    public CircleOptions radius(double radius)
    {
        this.radius = radius;
        return this;
    }

    public CircleOptions fillColor(int color)
    {
        this.fillColor = color;
        return this;
    }

    public CircleOptions strokeColor(int color)
    {
        this.strokeColor = color;
        return this;
    }

    public CircleOptions strokeWidth(float width)
    {
        this.strokeWidth = width;
        return this;
    }
}
