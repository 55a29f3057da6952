/*
 * Opens the system location source settings from the button that showState attaches for codes 4099
 * and 4100. A missing settings activity is logged and reported to the user with a toast.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;

final class LocationSettingsClickListener implements View.OnClickListener {
    final BTBuddyRadarView owner;

    LocationSettingsClickListener(BTBuddyRadarView owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        try {
            // Throws ActivityNotFoundException when nothing on the device handles
            // ACTION_LOCATION_SOURCE_SETTINGS.
            this.owner.getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (ActivityNotFoundException e) {
            AppLog.logException(e);
            ToastManager.getInstance().showToastWithLogRes(R.string.hud_location_settings_not_found);
        }
    }
}
