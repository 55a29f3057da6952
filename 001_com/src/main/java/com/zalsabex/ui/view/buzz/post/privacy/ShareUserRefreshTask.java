/*
 * Runs when a user-info request completes: it rereads the user from UserInfoManager into the item
 * and rebinds the row, subject to bindRow's tag check.
 */
package com.zalsabex.ui.view.buzz.post.privacy;

import com.veltenex.media.UserInfoManager;

final class ShareUserRefreshTask implements Runnable {

	final ShareUserItem item;
	final UserRowView row;

	ShareUserRefreshTask(ShareUserItem shareUserItem, UserRowView userRowView) {
		item = shareUserItem;
		row = userRowView;
	}

	@Override
	public final void run() {
		item.user = UserInfoManager.getInstance().getUserInfo(item.user.getUserId());
		item.bindRow(row);
	}
}
