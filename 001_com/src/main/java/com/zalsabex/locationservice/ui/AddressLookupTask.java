/*
 * Looks up one address for the device's last known fix on a background thread and posts the
 * outcome to the main thread through AddressResultRunnable. The string "NULL" marks failure: it is
 * kept when there is no fix, no geocoder, or no result.
 */
package com.zalsabex.locationservice.ui;

import android.location.Location;

import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.geo.GeoPoint;
import com.veltenex.loop.MainThread;

final class AddressLookupTask implements Runnable {
  final BTLocationItemView view;

  AddressLookupTask(BTLocationItemView view) {
    this.view = view;
  }

  @Override
  public final void run() {
    String address = "NULL";
    // A provider with no last fix skips the lookup, so a failed result is posted.
    Location loc = DeviceLocator.getInstance().getLastLocation();
    java.util.List<GeoPoint> locations = loc == null ? null :
        BTLocationItemView.findAddresses(
            view.getContext(),
            (float) loc.getLatitude(), (float) loc.getLongitude(),
            view.addressType, 1);
    if (locations != null && locations.size() > 0) {
      address = locations.get(0).address;
    }
    MainThread.getInstance().post(new AddressResultRunnable(this, address));
  }
}
