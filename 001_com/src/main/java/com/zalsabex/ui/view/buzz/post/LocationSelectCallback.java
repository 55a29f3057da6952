/*
 * Receives the map picker's result and, on RESULT_OK, rebuilds a GeoPoint from the "location"
 * string extra and passes it to the post view. Other result codes change nothing.
 */
package com.zalsabex.ui.view.buzz.post;

import android.app.Activity;
import android.content.Intent;

import com.veltenex.geo.GeoPoint;
import com.veltenex.ui.base.ActivityResultCallback;

/**
 * Rebuilds a location from its transfer string on an Activity.RESULT_OK result.
 */
final class LocationSelectCallback implements ActivityResultCallback {
    final BTBuzzPostActivity activity;

    LocationSelectCallback(BTBuzzPostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run(int resultCode, Object data) {
        if (resultCode == Activity.RESULT_OK) {
            
            Intent i = (Intent) data;
            GeoPoint location = new GeoPoint();
            location.fromTransferString(i.getStringExtra("location"));

            // The rebuilt point is dropped when the activity no longer holds a post view.
            if (activity.postView != null) {
                activity.postView.setLocation(location);
            }
        }
    }
}
