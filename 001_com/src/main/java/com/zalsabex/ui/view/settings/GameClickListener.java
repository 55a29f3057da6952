/*
 * Opens the game listing from the Me tab, first clearing star_enabled so that later badge checks
 * no longer choose the star icon.
 */
package com.zalsabex.ui.view.settings;

import android.view.View;

import com.zalsabex.autoupdate.AppUpdateManager;
import com.zalsabex.gameapi.GameAPI;

final class GameClickListener implements View.OnClickListener {

	final BTSettingMeView settingMeView;

	GameClickListener(BTSettingMeView view) {
		settingMeView = view;
	}

	@Override
	public final void onClick(View view) {
		AppUpdateManager.getInstance()._setBoolean("star_enabled", false);		
		new GameAPI().navigateToGameListing(settingMeView.getActivity());
	}

}
