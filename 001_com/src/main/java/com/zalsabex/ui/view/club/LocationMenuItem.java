/*
 * Supplies the location entry of the check-in menu: a fixed icon and label, and a new click
 * listener on each request that reaches the chat view through this item.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.ui.widget.checkin.BTClubCheckInMenu;

final class LocationMenuItem implements BTClubCheckInMenu.BTClubCheckInMenuItem
{
    final BTClubChatView chatView;
	LocationMenuItem(BTClubChatView view)
	{
	    this.chatView = view;
	}

	public final int getIconId()
	{
		return R.drawable.icon_checkin_location;
	}

	public final int getLabelId()
	{
		return R.string.bt_club_checkin_location;
	}

	public final View.OnClickListener getOnClickListener()
	{
		return new LocationClickListener(this);
	}
}
