/*
 * Opens BTSettingActivity, the full settings screen, from the general settings row on the Me tab.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

final class GeneralSettingClickListener implements View.OnClickListener {

	final BTSettingMeView settingMeView;

	GeneralSettingClickListener(BTSettingMeView view) {
		settingMeView = view;
	}

	@Override
	public final void onClick(View view) {
		settingMeView.startActivity(BTSettingActivity.class);
	}

}
