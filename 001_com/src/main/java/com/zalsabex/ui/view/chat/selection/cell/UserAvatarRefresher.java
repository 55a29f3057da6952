/*
 * Runnable that reloads a user cell's info from UserInfoManager by the cell's userId and then
 * rebinds the row, in that order so bindItemView sees the fresh info.
 */
package com.zalsabex.ui.view.chat.selection.cell;

import com.veltenex.media.UserInfoManager;

final class UserAvatarRefresher implements Runnable
{
	final UserSelectionCell owner;
	final UserChatItemView view;
	UserAvatarRefresher(UserSelectionCell cell, UserChatItemView itemView)
	{
		owner = cell;
		view = itemView;
	}
	@Override
	public final void run()
	{
		owner.userInfo = UserInfoManager.getInstance().getUserInfo(owner.userId);
		owner.bindItemView(view);
	}
}
