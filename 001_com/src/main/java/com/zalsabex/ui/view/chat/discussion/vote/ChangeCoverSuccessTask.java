/*
 * Applies a changed cover on the main thread: it hides the wait display, sets the new cover id and
 * shows a logged success toast.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;

final class ChangeCoverSuccessTask implements Runnable {
	final ChangeCoverTask task;
	ChangeCoverSuccessTask(ChangeCoverTask changeCoverTask)
	{
		this.task = changeCoverTask;
	}

	@Override
	public final void run()
	{
		task.createView._hideOp();
		// Skips the cover update once the content view is gone.
		if (task.createView.m_contentView != null) {
			task.createView.coverControl.setCoverId(task.coverId);
		}
		ToastManager.getInstance().showToastWithLogRes(R.string.hud_success_change_cover);
	}
}
