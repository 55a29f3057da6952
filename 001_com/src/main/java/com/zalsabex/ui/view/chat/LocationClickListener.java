/*
 * Click handler for the location request dialog: it dismisses the dialog, then either turns the
 * location privacy preference back on and opens the map, or sends the user to the system location
 * settings.
 */
package com.zalsabex.ui.view.chat;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.locationservice.location.BBMapLocationActivity;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.ui.base.PopupController;
import com.veltenex.util.AppLog;

final class LocationClickListener implements View.OnClickListener {
    final BTChatView chatView;
    final PopupController dialog;
    
    LocationClickListener(BTChatView chatView, PopupController dialog) {
        this.chatView = chatView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.dismiss();
        // The preference is checked first: if it is off, it is switched on and the map opens
        // without any check of device location. If the preference is on but device location is
        // off, the settings screen opens instead; if both are on, nothing more happens.
        if (!PrivacyPrefs.getInstance()._getBoolean("location", true)) {
            PrivacyPrefs.getInstance()._setBoolean("location", true);
            BBMapLocationActivity.start(this.chatView.getActivity());
        } else if (!DeviceLocator.getInstance().isLocationEnabled()) {
            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            try {
                this.chatView.getActivity().startActivity(intent);
            } catch (ActivityNotFoundException exception) {
                AppLog.logException(exception);
                ToastManager.getInstance().showToastWithLogRes(R.string.hud_location_settings_not_found);
            }
        }
    }
    
}
