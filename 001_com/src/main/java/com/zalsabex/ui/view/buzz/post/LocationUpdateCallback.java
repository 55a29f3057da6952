/*
 * Stores the received data as the post view's location whatever the result code; the data must be
 * a GeoPoint or null for the cast to pass.
 */
package com.zalsabex.ui.view.buzz.post;

import com.veltenex.geo.GeoPoint;
import com.veltenex.ui.base.ActivityResultCallback;

final class LocationUpdateCallback implements ActivityResultCallback {
    final BBBuzzPostView postView;

    LocationUpdateCallback(BBBuzzPostView view) {
        postView = view;
    }

    @Override
    public final void run(int resultCode, Object data) {
        postView.location = (GeoPoint) data;
    }
}
