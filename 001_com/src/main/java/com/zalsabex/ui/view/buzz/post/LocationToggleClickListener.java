/*
 * Handles the button in the location prompt. It dismisses the popup, then deals with whichever
 * location condition blocks attaching. If the privacy preference is off, it turns it on and opens
 * the map picker. Otherwise, if device location services are off, it opens the system location
 * settings screen. When no activity can show that screen, it logs the exception and shows a toast.
 */
package com.zalsabex.ui.view.buzz.post;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.locationservice.location.BBMapLocationActivity;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.PopupController;
import com.veltenex.util.AppLog;

final class LocationToggleClickListener implements View.OnClickListener {
    final BBBuzzPostView postView;
    final PopupController popup;

    LocationToggleClickListener(BBBuzzPostView view, PopupController popup) {
        postView = view;
        this.popup = popup;
    }

    @Override
    public final void onClick(View v) {
        popup.dismiss();
        // The preference is checked first, so when both it and the device setting are off, this
        // click only changes the preference and opens the map picker.
        if (!PrivacyPrefs.getInstance()._getBoolean("location", true)) {
            PrivacyPrefs.getInstance()._setBoolean("location", true);
            BBMapLocationActivity.start(postView.getActivity());
            return;
        }

        DeviceLocator.getInstance();
        // When both conditions already hold, the click only dismisses the popup.
        if (!DeviceLocator.isLocationEnabled()) {
            try {
                postView.getActivity().startActivity(
                        new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            } catch (ActivityNotFoundException e) {
                AppLog.logException(e);
                ToastManager.getInstance().showToastWithLogRes(
                        R.string.hud_location_settings_not_found);
            }
        }
    }
}
