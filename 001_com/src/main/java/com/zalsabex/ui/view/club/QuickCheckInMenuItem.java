/*
 * Supplies the quick check-in entry of the check-in menu: a fixed icon and label, and a new
 * QuickCheckInClickListener on each request that reaches the chat view through this item.
 */
package com.zalsabex.ui.view.club;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.club.ui.widget.checkin.BTClubCheckInMenu;

final class QuickCheckInMenuItem implements BTClubCheckInMenu.BTClubCheckInMenuItem
{
    final BTClubChatView chatView;
	QuickCheckInMenuItem(BTClubChatView view)
	{
	    this.chatView = view;
	}

	public final int getIconId()
	{
		return R.drawable.icon_checkin_quick;
	}

	public final int getLabelId()
	{
		return R.string.bt_club_checkin_quick;
	}

	public final View.OnClickListener getOnClickListener()
	{
		return new QuickCheckInClickListener(this);
	}
}
