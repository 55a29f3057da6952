/*
 * Handles a tap on a comment's reply-target name by firing the timeline navigation event with that
 * user's id.
 */
package com.zalsabex.ui.view.buzz.comment.cell;

import android.view.View;

import com.veltenex.core.event.BuzzEvents;

final class ReplyUserClickListener implements View.OnClickListener {
	final CommentCell cell;
	final int replyUserId;
	ReplyUserClickListener(CommentCell cell, int replyUserId) {
		this.cell = cell;
		this.replyUserId = replyUserId;
	}
	@Override
	public final void onClick(View v) {
		BuzzEvents.getInstance().navigationEvents.getNavigateToTimeLine().fire(replyUserId);
	}
}
