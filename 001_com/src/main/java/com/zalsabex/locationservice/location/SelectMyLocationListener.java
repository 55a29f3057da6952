package com.zalsabex.locationservice.location;

import android.view.View;

import com.zalsabex.locationservice.LocationServiceStringIds;
import com.google.android.gms.maps.GoogleMap;

import java.util.ArrayList;

/**
 * Resets the screen to current-location mode: it shows the current-location row, clears the list
 * and turns on selection for the next camera change.
 */
final class SelectMyLocationListener implements GoogleMap.OnMyLocationButtonClickListener {

    SelectMyLocationListener(BBMapLocationSelectView mapLocationSelectView) {
        view = mapLocationSelectView;
    }

    public boolean onMyLocationButtonClick() {
        view.currentLocationTitle.setVisibility(View.VISIBLE);
        view.locationItem.setVisibility(View.VISIBLE);
        view.currentLocation.setText(LocationServiceStringIds.hud_loading);
        view.nearbyList.setAdapter(new LocationListAdapter(view, new ArrayList()));
        view.suppressCameraUpdate = false;
        view.selectionEnabled = true;
        BBMapLocationSelectView.selectIndex(view, -1);
        // The indicator is set to INVISIBLE, not GONE, so the layout keeps its space.
        view.selectIndicator.setVisibility(View.INVISIBLE);
        // Returning false lets the map still carry out its default move to the user's location.
        return false;
    }

    final BBMapLocationSelectView view;
}
