/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps), not served at a version
 * that fits: the map state (camera, markers, circles, listeners) is kept, nothing is drawn.
 */
package com.google.android.gms.maps.model;

public final class BitmapDescriptorFactory
{
    private BitmapDescriptorFactory()
    {
    }

    public static BitmapDescriptor fromResource(int resourceId)
    {
        return new BitmapDescriptor(resourceId);
    }
}
