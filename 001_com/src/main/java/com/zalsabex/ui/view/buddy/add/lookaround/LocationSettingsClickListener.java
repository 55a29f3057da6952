/*
 * Sends the user to the system location source settings on click. If no activity can take the
 * intent, ActivityNotFoundException is caught, logged and followed by a toast saying the settings
 * were not found, so the click never crashes.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;

final class LocationSettingsClickListener implements View.OnClickListener {
	final BTBuddyLookAroundView view;
    LocationSettingsClickListener(BTBuddyLookAroundView v){view=v;}
    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            view.getActivity().startActivity(intent);
        } catch (ActivityNotFoundException anfe) {
            AppLog.logException(anfe);
            ToastManager.getInstance().showToastWithLogRes(R.string.hud_location_settings_not_found);
        }
    }
}
