/*
 * Applies reverse-geocode results to the map selection view on the main thread. With results, the
 * first entry's address becomes the selected location's address, the nearby list gets a new
 * adapter and a row is selected. With no results, the list is emptied, the label hidden and the
 * error list updated.
 */
package com.zalsabex.locationservice.location;

import android.view.View;

import com.veltenex.geo.GeoPoint;

import java.util.ArrayList;
import java.util.List;

final class GeocodeResultUpdater implements Runnable {
  final GeocodeTask task;
  final List locations;

  GeocodeResultUpdater(GeocodeTask task, List address) {
    this.task = task;
    this.locations = address;
  }

  @Override
  public final void run() {
    task.view._hideOp();
    BBMapLocationSelectView.replaceWithAction(task.view);
    if (locations != null && !locations.isEmpty()) {
      if (task.view.locationLabel.getVisibility() == View.INVISIBLE) {
        task.view.locationLabel.setVisibility(View.VISIBLE);
        BBMapLocationSelectView.replaceWithAction(task.view);
      }
      // A null selection skips every list and label update, even when results arrived.
      if (task.view.selectedLocation != null) {
        // Element 0 supplies the address even when it is then left out of the list below.
        task.view.selectedLocation.address =
            ((GeoPoint) locations.get(0)).address;
        LocationListAdapter adapter;
        if (task.view.currentLocationTitle.getVisibility()
            == android.view.View.GONE) {
          // when current address lookup failed
          adapter = new LocationListAdapter(task.view, locations);
        } else {
          // skip exact location
          adapter = new LocationListAdapter(task.view, locations.subList(1,
              locations.size()));
        }
        task.view.nearbyList.setAdapter(adapter);

        // With the current-location title hidden, the full list is shown, so index 0 is the first
        // result. Otherwise the earlier selectedIndex is reselected in the list that starts at the
        // second result.
        if (task.view.currentLocationTitle.getVisibility() == android.view.View.GONE) {
          BBMapLocationSelectView.selectIndex(task.view, 0);
        } else {
          BBMapLocationSelectView.selectIndex(task.view, task.view.selectedIndex);
        }
        task.view.locationLabel.setText(task.view.selectedLocation.address);
        task.view.currentLocation.setText(task.view.selectedLocation.address);
      }
    } else {
      task.view.nearbyList.setAdapter(new LocationListAdapter(task.view, new ArrayList()));
      task.view.locationLabel.setVisibility(View.INVISIBLE);
      task.view.updateErrorList();
    }
  }
}
