package com.zalsabex.ui.view.club;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.ui.profile.BTClubProfileActivity;
import com.zalsabex.club.ui.settings.BTClubSettingActivity;
import com.veltenex.ui.control.Badge;

/**
 * Action bar badge with the menu icon; it opens the club profile.
 */
final class SettingsActionButton extends Badge 
{
    final BTClubChatView chatView;
	SettingsActionButton(BTClubChatView view) 
	{
	    this.chatView = view;
	}

	public final int getDrawable() 
	{
		return R.drawable.icon_menu;
	}

	public final void doAction(View v) 
	{
		// This intent for the settings screen is built but never started; only the profile is
		// opened.
		Intent intent = new Intent();
		intent.setClass(this.chatView.getActivity(), BTClubSettingActivity.class);
		Bundle bundle = new Bundle();
		intent.putExtras(bundle);
		BTClubProfileActivity.showProfile(this.chatView.getContext(), (int)this.chatView.chatId);
	}
}
