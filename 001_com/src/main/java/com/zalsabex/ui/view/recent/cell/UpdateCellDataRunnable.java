/*
 * Runs after requestUserInfo: it reloads the item's user info for its session and redraws the
 * cell, which updateView skips if the cell's tag now holds another session.
 */
package com.zalsabex.ui.view.recent.cell;

import com.veltenex.media.UserInfoManager;

final class UpdateCellDataRunnable implements Runnable
{
	final RecentChatItem		owner;
	final RecentChatItemView	cell;

	UpdateCellDataRunnable(final RecentChatItem owner, final RecentChatItemView cell)
	{
		this.owner = owner;
		this.cell = cell;
	}

	@Override
	public final void run()
	{
		owner.userInfo = UserInfoManager.getInstance().getUserInfo(owner.sessionId);
		owner.updateView(cell);
	}
}
