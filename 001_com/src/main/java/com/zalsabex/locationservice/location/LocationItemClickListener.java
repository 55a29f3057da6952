/*
 * Handles a tap on one nearby-location row in the map picker. It moves the map to that address,
 * makes it the selection and updates the indicators on the visible rows. It writes directly to the
 * owner view's fields through the adapter, as moveToLocation and selectIndex do. It ends by
 * clearing suppressCameraUpdate.
 */
package com.zalsabex.locationservice.location;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.veltenex.geo.GeoPoint;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class LocationItemClickListener implements View.OnClickListener {
    final LocationListAdapter adapter;
    /**
     * This is the row position captured when the row was bound, and a new listener is made on
     * every bind.
     */
    final int position;

    LocationItemClickListener(LocationListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // The position is looked up again at click time, so the adapter's list must still contain
        // that index.
        GeoPoint geoPoint = adapter.locations.get(position);
        adapter.owner.locationLabel.setText(geoPoint.address);

        LatLng latLng = new LatLng(geoPoint.latitude, geoPoint.longitude);
        // The flag is set before the animation starts, matching moveToLocation.
        adapter.owner.animatingCamera = true;
        adapter.owner.googleMap.animateCamera(CameraUpdateFactory.newLatLng(latLng),
                new CameraMoveCallback(adapter.owner));
        adapter.owner.selectedLocation = geoPoint;
        adapter.owner.locationLabel.setText(adapter.owner.selectedLocation.address);
        adapter.owner.selectedIndex = position;
        // Positions here come from onBindViewHolder and are never -1, so this always hides the
        // current-location indicator.
        adapter.owner.selectIndicator.setVisibility((position == -1) ? View.VISIBLE : View.INVISIBLE);

        LinearLayoutManager layoutManager = (LinearLayoutManager) adapter.owner.nearbyList.getLayoutManager();


        // This follows the same visible-row loop as selectIndex. Only laid-out rows are updated;
        // the others read selectedIndex when they are bound.
        if(layoutManager.findFirstVisibleItemPosition() != -1) {
            for(int i = layoutManager.findFirstVisibleItemPosition(); i <= layoutManager.findLastVisibleItemPosition(); i++) {
                LocationViewHolder viewHolder = (LocationViewHolder) adapter.owner.nearbyList.findViewHolderForPosition(i);
                viewHolder.selectIndicator.setVisibility(position == i ?  View.VISIBLE : View.INVISIBLE);
            }
        }
        // The flag is cleared only after the selection and indicators are updated.
        adapter.owner.suppressCameraUpdate = false;

    }
}
