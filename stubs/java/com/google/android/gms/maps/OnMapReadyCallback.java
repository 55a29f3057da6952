/*
 * Stand-in for Google Play services maps (com.google.android.gms.maps), not served at a version
 * that fits: the map state (camera, markers, circles, listeners) is kept, nothing is drawn.
 */
package com.google.android.gms.maps;

public interface OnMapReadyCallback
{
    void onMapReady(GoogleMap googleMap);
}
