package com.zalsabex.locationservice.location;

import android.location.Location;

import com.zalsabex.locationservice.LocationServiceStringIds;
import com.veltenex.loop.WorkerTasks;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.geo.GeoPoint;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

/**
 * Handles the current-location result on the compat selection screen. A fix starts an address
 * lookup, and an error shows a toast.
 */
final class CompatSelectLocationListener implements LocationResultListener {

    CompatSelectLocationListener(BBMapLocationSelectCompatView mapLocationSelectCompatView) {
        view = mapLocationSelectCompatView;
    }

    @Override
    public void onError(int error) {
        AppLog.error("error code %d", Integer.valueOf(error));
        int hud;
        // 4096 is reported as an internal error, 4097, 4098, 4099 and 4102 as other errors, and
        // any other code, including 4100 and 4103, as unable to get a location.
        switch(error) {
            case 4097:
            case 4098:
            case 4099:
            case 4102:
            hud = LocationServiceStringIds.hud_location_other_error;
            break;

            case 4096:
            hud = LocationServiceStringIds.hud_location_internal_error;
            break;

            default:
            hud = LocationServiceStringIds.label_unable_get_location;
            break;
        }
        ToastManager.getInstance().showToastWithLogRes(hud);
        view._hideOp();
    }

    @Override
    public void onGetNiceLocation(Location location) {
        view.selectedLocation = new GeoPoint();
        view.selectedLocation.longitude = (float) location.getLongitude();
        view.selectedLocation.latitude = (float) location.getLatitude();
        BBMapLocationSelectCompatView.loadMapPage(view);
        view._hideOp();
        // A retrieving message stays shown until AddressResultUpdater hides it.
        view._displayOp(ResourceHelper.getString(LocationServiceStringIds.label_location_retrieving), true);
        AppLog.debug("location %f %f", new Object[] {
            Float.valueOf(view.selectedLocation.latitude), Float.valueOf(view.selectedLocation.longitude)
        });
        // The geocoding runs on a worker thread to keep blocking work off the UI thread.
        WorkerTasks.getInstance().post(new AddressLookupTask(view, view.selectedLocation));
    }

    final BBMapLocationSelectCompatView view;
}
