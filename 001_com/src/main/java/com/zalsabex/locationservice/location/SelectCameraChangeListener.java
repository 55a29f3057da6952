package com.zalsabex.locationservice.location;

import android.view.View;

import com.zalsabex.locationservice.LocationServiceStringIds;
import com.veltenex.loop.WorkerTasks;
import com.veltenex.util.ResourceHelper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.CameraPosition;

import java.util.ArrayList;

/**
 * After each camera move that was not animated by the app, updates the selected point to the map
 * centre and can start a new geocode.
 */
final class SelectCameraChangeListener implements GoogleMap.OnCameraChangeListener {

    SelectCameraChangeListener(BBMapLocationSelectView mapLocationSelectView) {
        view = mapLocationSelectView;
    }

    public void onCameraChange(CameraPosition cameraPosition) {
        if (!view.animatingCamera) {
            if (view.suppressCameraUpdate) {
                view.currentLocationTitle.setVisibility(View.GONE);
                view.locationItem.setVisibility(View.GONE);
            }
            if (view.selectedLocation != null) {
                view.selectedLocation.latitude = (float) cameraPosition.target.latitude;
                view.selectedLocation.longitude = (float) cameraPosition.target.longitude;
                // A geocode only runs after a user drag or after a My Location tap. The
                // pendingRequest token lets an older result that arrives late be ignored.
                if (view.suppressCameraUpdate || view.selectionEnabled) {
                    view.selectionEnabled = false;
                    view.locationLabel.setText(ResourceHelper.getString(LocationServiceStringIds.hud_loading));
                    view.currentLocation.setText(ResourceHelper.getString(LocationServiceStringIds.hud_loading));
                    BBMapLocationSelectView.replaceWithAlternateAction(view);
                    view.nearbyList.setAdapter(new LocationListAdapter(view, new ArrayList()));
                    GeocodeTask geocodeTask = new GeocodeTask(view);
                    view.pendingRequest = geocodeTask.token;
                    WorkerTasks.getInstance().post(geocodeTask);
                }
                // Every later camera change counts as a user drag.
                view.suppressCameraUpdate = true;
            }
        }
    }

    final BBMapLocationSelectView view;
}
