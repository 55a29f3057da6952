/*
 * Opens the system location source settings when clicked. startActivity throws
 * ActivityNotFoundException when no activity handles the intent, so that case is caught, logged
 * and answered with a toast instead of the click crashing.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;

final class LocationSettingsButtonListener implements View.OnClickListener {
	final BTBuddyLookAroundView view;
    LocationSettingsButtonListener(BTBuddyLookAroundView v){view=v;}
    @Override
    public final void onClick(View v) {
        try {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            view.getActivity().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            AppLog.logException(e);
            ToastManager.getInstance().showToastWithLogRes(R.string.hud_location_settings_not_found);
        }
    }
}
