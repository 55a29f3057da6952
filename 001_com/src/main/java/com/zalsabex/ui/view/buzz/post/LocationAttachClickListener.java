/*
 * Toggles how the post gets its location. A click while current location is off switches it on and
 * has the location item set the location. A click while it is on opens the map picker if device
 * location and the privacy preference are both enabled. Otherwise it asks the user to enable them.
 */
package com.zalsabex.ui.view.buzz.post;

import android.view.View;

import com.zalsabex.locationservice.location.BBMapLocationActivity;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.media.PrivacyPrefs;

final class LocationAttachClickListener implements View.OnClickListener {
    final BBBuzzPostView postView;

    LocationAttachClickListener(BBBuzzPostView view) {
        postView = view;
    }

    @Override
    public final void onClick(View v) {
        if (postView.useCurrentLocation) {
            DeviceLocator.getInstance();
            if (!DeviceLocator.isLocationEnabled() ||
                    !PrivacyPrefs.getInstance()._getBoolean("location", true)) {
                postView.showLocationUpdateRequest();
            } else {
                BBMapLocationActivity.start(postView.getActivity());
            }
            return;
        }
        postView.useCurrentLocation = true;
        postView.locationItem.setLocation();
    }
}
