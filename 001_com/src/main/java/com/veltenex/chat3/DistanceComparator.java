package com.veltenex.chat3;

import android.location.Location;

import com.veltenex.bean.BBUserGeoInfo;

import java.util.Comparator;

/**
 * Orders users by their distance from one place, nearest first, and works such distances out (in
 * kilometres).
 */
public final class DistanceComparator implements Comparator<BBUserGeoInfo> {

    private final double longitude;
    private final double latitude;

    public DistanceComparator(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /** The distance in kilometres from the place to the given latitude and longitude. */
    public double distanceTo(double toLatitude, double toLongitude) {
        float[] results = new float[1];
        Location.distanceBetween(latitude, longitude, toLatitude, toLongitude, results);
        return results[0] / 1000.0;
    }

    /** Sets the user's distance from the place and gives the user back. */
    public BBUserGeoInfo attachDistance(BBUserGeoInfo geoInfo) {
        geoInfo.setDistance(distanceTo(geoInfo.getLatitude(), geoInfo.getLongitude()));
        return geoInfo;
    }

    @Override
    public int compare(BBUserGeoInfo first, BBUserGeoInfo second) {
        return Double.compare(distanceTo(first.getLatitude(), first.getLongitude()),
                distanceTo(second.getLatitude(), second.getLongitude()));
    }
}
