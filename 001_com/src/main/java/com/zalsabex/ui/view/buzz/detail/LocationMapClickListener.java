/*
 * Opens the map location detail screen for the shown item's location info, reading the item when
 * the tap happens.
 */
package com.zalsabex.ui.view.buzz.detail;

import android.view.View;

import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;

final class LocationMapClickListener implements View.OnClickListener {

    LocationMapClickListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        BBMapLocationDetailActivity.start(view.getContext(), view.buzzItem.getLocationInfo());
    }

    final BTBuzzDetailView view;
}
