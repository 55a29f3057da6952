/*
 * Sets the UiPrefs discussion flag to true for the discussion id held statically by
 * BTDiscussionVoteActivity.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import com.veltenex.media.UiPrefs;

final class LoadVoteRunnable implements Runnable {
	final BTDiscussionVoteActivity activity;

	LoadVoteRunnable(BTDiscussionVoteActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		UiPrefs.getInstance().setDiscussionFlag(true, BTDiscussionVoteActivity.discussionId);
	}
}
