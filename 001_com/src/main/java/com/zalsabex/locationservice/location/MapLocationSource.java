/*
 * Lets the Google map drive location updates. Activation hands the map's listener to the view and
 * deactivation nulls it; LocationResultHandler acts on fixes only while it is set.
 */
package com.zalsabex.locationservice.location;

import com.google.android.gms.maps.LocationSource;

final class MapLocationSource implements LocationSource {
  final BBMapLocationSelectView view;

  MapLocationSource(BBMapLocationSelectView view) {
    this.view = view;
  }

  @Override
  public final void activate(OnLocationChangedListener listener) {
    view.locationChangedListener = listener;
  }

  @Override
  public final void deactivate() {
    view.locationChangedListener = null;
  }
}
