package com.zalsabex.locationservice.location;

import com.zalsabex.locationservice.ui.BTLocationItemView;
import com.veltenex.app.AppInitializer;
import com.veltenex.loop.MainThread;
import com.veltenex.geo.GeoPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * Looks up addresses for a point on a worker thread and passes them to the main thread.
 */
final class AddressLookupTask implements Runnable {

    AddressLookupTask(BBMapLocationSelectCompatView mapLocationSelectCompatView, GeoPoint geoPoint) {
        view = mapLocationSelectCompatView;
        location = geoPoint;
    }

    @Override
    public void run() {
        final List<GeoPoint> points = BTLocationItemView.findAddresses(AppInitializer.getApplication(),
                location.latitude, location.longitude, GeocodeScope.FULL, 10);
        // The updater lists address strings and takes the first; no address gives null.
        List<String> response = null;
        if (points != null && !points.isEmpty()) {
            response = new ArrayList<String>();
            for (GeoPoint point : points) {
                response.add(point.address);
            }
        }
        // No result is posted once pendingItems is null, for example after the screen has gone.
        if (view.pendingItems != null) {
            MainThread.getInstance().post(new AddressResultUpdater(this, response));
        }
    }

    private GeoPoint location;
    final BBMapLocationSelectCompatView view;
}
