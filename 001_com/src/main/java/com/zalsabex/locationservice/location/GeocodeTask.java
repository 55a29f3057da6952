/*
 * Runs the geocoder lookup for the view's selected location on a background thread and posts the
 * result to the main thread. The token is compared with view.pendingRequest before the lookup and
 * again before posting, so once a newer request replaces it, this task's result is dropped.
 */
package com.zalsabex.locationservice.location;

import com.veltenex.loop.MainThread;
import com.veltenex.model.RequestId;

import java.util.List;

final class GeocodeTask implements Runnable {
  final BBMapLocationSelectView view;

  @Override
  public final void run() {
    if (view.selectedLocation != null) {
      // can cancel run if the token is different
      if (token.equals(view.pendingRequest)) {
        List address = view.getLocationFromGeocoder();
        if (address == null) {
          // fallback
          address = GeocodeFallback.lookup(view.selectedLocation, view.geocodeScope);
        }
        if (token.equals(view.pendingRequest)) {
          MainThread.getInstance().post(new GeocodeResultUpdater(this, address));
        }
      }
    }
  }

  public RequestId token;

  GeocodeTask(BBMapLocationSelectView view) {
    this.view = view;
    this.token = new RequestId();
  }
}
