package com.zalsabex.locationservice.location;

import com.veltenex.geo.GeoPoint;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Used when the device has no geocoder: the point itself, with its coordinates as the address, so
 * a location can still be chosen and sent.
 */
public final class GeocodeFallback {
    private GeocodeFallback() {
    }

    public static List<GeoPoint> lookup(GeoPoint point, GeocodeScope scope) {
        GeoPoint result = new GeoPoint(point.latitude, point.longitude);
        result.address = String.format(Locale.US, "%.5f, %.5f", point.latitude, point.longitude);
        List<GeoPoint> results = new ArrayList<GeoPoint>();
        results.add(result);
        return results;
    }
}
