/*
 * Handles the switch that hides the user from look-around, storing the flag as "invisible" in
 * PrivacyPrefs.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CompoundButton;

import com.zalsabex.app.mm.R;
import com.zalsabex.locationservice.location.DeviceLocator;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.model.RequestId;

final class LookaroundCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final BTSettingPrivacyView view;
	
	LookaroundCheckedListener(BTSettingPrivacyView v) {
		view = v;
	}

	@Override
	public final void onCheckedChanged(CompoundButton b, boolean arg1) {
		// The pref changes only while connected; offline taps store nothing.
		if (TcpManager.getInstance().isConnected()) {
			PrivacyPrefs.getInstance()._setBoolean("invisible", arg1);
			// Becoming invisible sends a "clear" mobile feature action; becoming visible again
			// asks DeviceLocator to refresh the location.
			if (arg1) {
				RequestSender.getInstance().sendMobileFeatureAction(new RequestId(), "clear",
							null, null, null);
			} else {
				DeviceLocator.refreshLocation();
			}
			ToastManager.getInstance().showToastRes(R.string.label_configuration_saved);
		} else {
			// When offline, the switch snaps back to the saved flag read through isInvisible.
			b.setChecked(BTSettingPrivacyView.isInvisible());
			ToastManager.getInstance().showToastRes(R.string.hud_error_network);
		}
	}
}
