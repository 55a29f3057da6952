/*
 * Receives location fixes and errors. On a fix, and only while the map's location source is
 * active, it stores the point as both selected and previous location and forwards the fix to the
 * map. It centres the camera at zoom 16 and shows a retrieving message. It then schedules a
 * GeocodeTask 500 ms later, whose token in view.pendingRequest lets older tasks drop out.
 */
package com.zalsabex.locationservice.location;

import android.location.Location;

import com.zalsabex.locationservice.LocationServiceStringIds;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.geo.GeoPoint;
import com.veltenex.loop.BackgroundTasks;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

import java.util.concurrent.Future;

final class LocationResultHandler implements LocationResultListener {
  final BBMapLocationSelectView view;

  LocationResultHandler(BBMapLocationSelectView view) {
    this.view = view;
  }

  private Future pendingTask;
  private GeocodeTask geocodeTask;

  @Override
  public final void onGetNiceLocation(Location location) {
    // Fixes that arrive while the source is deactivated (listener null) are ignored entirely.
    if (view.locationChangedListener != null) {
      view.selectedLocation = new GeoPoint();
      // Coordinates are narrowed to float, keeping only about seven significant digits.
      view.selectedLocation.longitude = (float) location.getLongitude();
      view.selectedLocation.latitude = (float) location.getLatitude();
      view.previousLocation = view.selectedLocation;
      view.locationChangedListener.onLocationChanged(location);

      LatLng latLng =
          new LatLng(view.selectedLocation.latitude, view.selectedLocation.longitude);
      CameraUpdate cameraUpdate =
          CameraUpdateFactory.newLatLngZoom(latLng, 16);
      view.googleMap.moveCamera(cameraUpdate);
      view._hideOp();
      view._displayOp(ResourceHelper.getString(
          LocationServiceStringIds.label_location_retrieving), true);

      AppLog.debug("location %f %f", view.selectedLocation.latitude,
          view.selectedLocation.longitude);

      BackgroundTasks bgTasks = BackgroundTasks.getInstance();
      // Cancelling a task that has not finished, and writing the new token, means a burst of fixes
      // geocodes only the latest one.
      if (pendingTask != null && !pendingTask.isCancelled() && !pendingTask
          .isDone()) {
        pendingTask.cancel(true);
      }
      geocodeTask = new GeocodeTask(view);
      view.pendingRequest = geocodeTask.token;
      pendingTask = bgTasks.postDelayed(geocodeTask, 500);
    }
  }

  @Override
  public final void onError(int errorCode) {
    AppLog.error("error code %d", errorCode);
    int stringId = LocationServiceStringIds.label_unable_get_location;
    // Code 4096 gets the internal-error message, and 4097 to 4099 and 4102 get the other-error
    // message. Any other code keeps the unable-to-get-location message.
    switch (errorCode) {
      case 4096:
        stringId = LocationServiceStringIds.hud_location_internal_error;
        break;
      case 4097:
      case 4098:
      case 4099:
      case 4102:
        stringId = LocationServiceStringIds.hud_location_other_error;
        break;
      default:
        break;
    }
    ToastManager.getInstance().showToastWithLog(ResourceHelper.getString(stringId));
    view._hideOp();
  }
}
