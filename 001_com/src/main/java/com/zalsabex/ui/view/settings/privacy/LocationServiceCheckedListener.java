/*
 * Stores the location service choice in PrivacyPrefs under "location" at once, with no server call
 * or connection check, then confirms with a toast.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.widget.CompoundButton;

import com.zalsabex.app.mm.R;
import com.veltenex.media.PrivacyPrefs;
import com.veltenex.data.chat.ToastManager;

final class LocationServiceCheckedListener implements CompoundButton.OnCheckedChangeListener {
	final BTSettingPrivacyView view;
	
	LocationServiceCheckedListener(BTSettingPrivacyView v) {
		view = v;
	}

	@Override
	public final void onCheckedChanged(CompoundButton arg0, boolean arg1) {
		PrivacyPrefs.getInstance()._setBoolean("location", arg1);
		ToastManager.getInstance().showToastRes(R.string.label_configuration_saved);
	}
}
