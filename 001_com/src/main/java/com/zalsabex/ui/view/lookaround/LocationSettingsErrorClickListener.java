/*
 * Click handler that opens the system location-source settings screen through the look-around
 * view's activity; its behaviour matches LocationSettingsClickListener exactly.
 */
package com.zalsabex.ui.view.lookaround;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.AppLog;

final class LocationSettingsErrorClickListener implements View.OnClickListener {
	
	final BTLookAroundView view;

    LocationSettingsErrorClickListener(BTLookAroundView view) {
    	this.view = view;
    	
    }

    @Override
    public final void onClick(View v) {
        try {
            view.getActivity().startActivity(new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } catch (ActivityNotFoundException nfe) {
            AppLog.logException(nfe);
            ToastManager.getInstance().showToastWithLogRes(R.string.hud_location_settings_not_found);
        }
    }
}
