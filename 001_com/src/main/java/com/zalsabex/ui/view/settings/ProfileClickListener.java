/*
 * Opens BTSettingProfileActivity when the profile row on the Me tab is tapped.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

import com.zalsabex.ui.view.settings.profile.BTSettingProfileActivity;

final class ProfileClickListener implements View.OnClickListener {

	final BTSettingMeView settingMeView;

	ProfileClickListener(BTSettingMeView view) {
		settingMeView = view;
	}

	@Override
	public final void onClick(View view) {
		settingMeView.startActivity(BTSettingProfileActivity.class);
	}

}
