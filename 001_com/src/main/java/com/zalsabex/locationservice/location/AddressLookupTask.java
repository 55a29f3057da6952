package com.zalsabex.locationservice.location;

import com.veltenex.loop.MainThread;
import com.veltenex.geo.GeoPoint;

import java.util.List;

/**
 * Looks up addresses for a point on a worker thread and passes them to the main thread.
 */
final class AddressLookupTask implements Runnable {

    AddressLookupTask(BBMapLocationSelectCompatView bbmaplocationselectcompatview, GeoPoint geopoint) {
        view = bbmaplocationselectcompatview;
        location = geopoint;
    }

    @Override
    public void run() {
        final List response = AddressGeocoder.lookupAddresses(location, GeocodeScope.FULL);
        // No result is posted once pendingItems is null, for example after the screen has gone.
        if (view.pendingItems != null) {
            MainThread.getInstance().post(new AddressResultUpdater(this, response));
        }
    }

    private GeoPoint location;
    final BBMapLocationSelectCompatView view;
}
