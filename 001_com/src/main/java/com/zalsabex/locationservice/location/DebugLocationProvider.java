package com.zalsabex.locationservice.location;

import android.location.Location;

import java.util.ArrayList;

/**
 * The debug settings' choice of where the device is: index 0 keeps the device's own location, any
 * other index is one of the fixed places below, which DeviceLocator then reports instead of a
 * real fix. The choice lasts until the process ends.
 */
public final class DebugLocationProvider {
    private static final String[] NAMES = {"Device location", "Singapore", "Bangkok, Thailand",
            "Taipei, Taiwan", "Jakarta, Indonesia", "Moscow, Russia", "Hanoi, Vietnam", "Manila, Philippines",
            "Yangon, Myanmar", "Tehran, Iran"};
    private static final double[][] COORDINATES = {null, {1.2903, 103.8519}, {13.7563, 100.5018},
            {25.0330, 121.5654}, {-6.2088, 106.8456}, {55.7558, 37.6173}, {21.0278, 105.8342},
            {14.5995, 120.9842}, {16.8409, 96.1735}, {35.6892, 51.3890}};

    private static DebugLocationProvider instance;
    private int selectedIndex;

    private DebugLocationProvider() {
    }

    public static synchronized DebugLocationProvider getInstance() {
        if (instance == null) {
            instance = new DebugLocationProvider();
        }
        return instance;
    }

    /** The names the debug screen lists, in index order. */
    public static ArrayList<String> getLocationNames() {
        ArrayList<String> names = new ArrayList<String>();
        for (String name : NAMES) {
            names.add(name);
        }
        return names;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void select(int index) {
        if (index >= 0 && index < NAMES.length) {
            selectedIndex = index;
        }
    }

    /** The chosen place as a fix, or null while the device's own location is used. */
    Location getLocation() {
        double[] point = COORDINATES[selectedIndex];
        if (point == null) {
            return null;
        }
        Location location = new Location("debug");
        location.setLatitude(point[0]);
        location.setLongitude(point[1]);
        location.setTime(System.currentTimeMillis());
        return location;
    }
}
