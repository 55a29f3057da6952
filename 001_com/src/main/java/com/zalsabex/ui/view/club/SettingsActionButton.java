/*
 * Opens the club settings screen from the action bar by starting BTClubSettingActivity with the
 * club id in its extras.
 */
package com.zalsabex.ui.view.club;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.ui.settings.BTClubSettingActivity;
import com.veltenex.ui.control.Badge;

/**
 * Action bar badge with the menu icon; it opens the club's settings.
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
		Intent intent = new Intent();
		// The chat view's activity is both the intent's context and the one that starts it, so the
		// view must be attached to an activity.
		intent.setClass(this.chatView.getActivity(), BTClubSettingActivity.class);
		Bundle bundle = new Bundle();
		// The long chat id is narrowed to int under the CLUB_ID key; an id above Integer.MAX_VALUE
		// would wrap to a different value.
		bundle.putInt(BTClubSettingActivity.CLUB_ID, (int)this.chatView.chatId);
		intent.putExtras(bundle);
		this.chatView.getActivity().startActivity(intent);
	}
}
