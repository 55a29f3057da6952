/*
 * Handles the choice from the long-press menu: tag 1 deletes the session whose id is stored in
 * host.filterText, and any other tag is logged as an error.
 */
package com.zalsabex.ui.view.recent;

import android.text.TextUtils;

import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.util.AppLog;

final class MenuClickListener implements MenuItemListener
{
	final RecentChatListController	host;

	MenuClickListener(final RecentChatListController	_host)
	{
		host = _host;
	}

	@Override
	public final void onMenuItemClick(Object tag)
	{
		Integer id = (Integer) tag;
		switch (id) {
			case 1:
				// Nothing is deleted when filterText is null or has no characters.
				if (!TextUtils.isEmpty(host.filterText))
					host.deleteRecentChat(host.filterText, true);
				break;
			default:
				AppLog.error("Invalid option - BTRecentChatViewHost");
		}
	}
}
