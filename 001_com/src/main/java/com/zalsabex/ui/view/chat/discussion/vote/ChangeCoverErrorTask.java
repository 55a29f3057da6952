/*
 * Hides the create view's wait display and shows a logged toast saying the cover change failed.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;

final class ChangeCoverErrorTask implements Runnable {
	final BTDiscussionCreateVoteView view;
	ChangeCoverErrorTask(BTDiscussionCreateVoteView view)
	{
		this.view = view;
	}
	@Override
	public final void run()
	{
		view._hideOp();
		ToastManager.getInstance().showToastWithLogRes(R.string.hud_error_change_cover);
	}
}
