/*
 * Opens BTClubHiddenFunctionActivity when the club debug row on the Me tab is tapped.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

import com.zalsabex.club.ui.hiddenfunction.BTClubHiddenFunctionActivity;

final class ClubHiddenClickListener implements View.OnClickListener {

	final BTSettingMeView settingMeView;

	ClubHiddenClickListener(BTSettingMeView view) {
		settingMeView = view;
	}

	@Override
	public final void onClick(View view) {
		settingMeView.startActivity(BTClubHiddenFunctionActivity.class);
	}

}
