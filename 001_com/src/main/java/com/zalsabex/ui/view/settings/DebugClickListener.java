/*
 * Opens BTSettingDebugActivity when the debug row on the Me tab is tapped.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

import com.zalsabex.ui.view.settings.debug.BTSettingDebugActivity;

final class DebugClickListener implements View.OnClickListener {

	final BTSettingMeView settingMeView;

	DebugClickListener(BTSettingMeView view) {
		settingMeView = view;
	}

	@Override
	public final void onClick(View view) {
		settingMeView.startActivity(BTSettingDebugActivity.class);
	}

}
