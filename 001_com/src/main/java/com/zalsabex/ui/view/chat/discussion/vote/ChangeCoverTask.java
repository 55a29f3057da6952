/*
 * Holds the create view and a new cover id; running it posts a ChangeCoverSuccessTask to the main
 * thread, which applies that id.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import com.veltenex.loop.MainThread;

final class ChangeCoverTask implements Runnable {
	final BTDiscussionCreateVoteView createView;
	final long coverId;
	
	ChangeCoverTask(BTDiscussionCreateVoteView view, long coverId)
	{
		this.createView = view;
		this.coverId = coverId;
	}

	@Override
	public final void run() {
    	MainThread.getInstance().post(new ChangeCoverSuccessTask(this));
	}
}
