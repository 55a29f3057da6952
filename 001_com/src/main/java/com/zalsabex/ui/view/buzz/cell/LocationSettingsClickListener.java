/*
 * Click handler that opens the system location source settings from the cell's activity. When no
 * activity can handle that intent, the ActivityNotFoundException is logged and a
 * settings-not-found toast is shown instead of crashing. getActivity() requires the cell to have
 * been bound first.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;

final class LocationSettingsClickListener implements View.OnClickListener {

    final BuzzLocationOffCell cell;

    LocationSettingsClickListener(final BuzzLocationOffCell cell) {
        this.cell = cell;
    }

    @Override
     public final void onClick(final View v) {
        try {
            cell.getActivity().startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (ActivityNotFoundException anfe) {
            AppLog.logException(anfe);
            ToastManager.getInstance().showToastWithLogRes(R.string.hud_location_settings_not_found);
        }
     }
}
