/*
 * Dispatches the add-menu items built by AddMenuAction by their Integer code: 2 opens the
 * add-friend options, 1 the QR scanner and 0 the new-chat screen. Any other code is only logged.
 */
package com.zalsabex.ui.view.recent;

import com.zalsabex.ui.view.buddy.add.overview.BTBuddyNewOptionActivity;
import com.zalsabex.ui.view.buddy.add.qrcode.BTBuddyQRCodeScanActivity;
import com.zalsabex.ui.view.chat.create.BTChatCreateActivity;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.util.AppLog;

final class RecentMenuListener implements MenuItemListener
{
	RecentMenuListener(BTRecentChatView chatView)
	{
		this.chatView = chatView;
	}
	
	
	@Override
	public final void onMenuItemClick(Object menuItem)
	{
		// The cast unboxes the item, so a null or non-Integer item would throw here.
		int code = (Integer) menuItem;
		
		switch(code)
		{
			case 2:
			{
				this.chatView.startActivity(BTBuddyNewOptionActivity.class);
				break;
			}
			case 1: {
				this.chatView.startActivity(BTBuddyQRCodeScanActivity.class);
				break;
			}
			case 0: {
				BTChatCreateActivity.startNormal(this.chatView.getActivity());
				break;
			}
			default:
			{
				AppLog.error("Invalid option - BTRecentChatView");
				break;
			}
		}
	}
	
	final BTRecentChatView chatView;
}
