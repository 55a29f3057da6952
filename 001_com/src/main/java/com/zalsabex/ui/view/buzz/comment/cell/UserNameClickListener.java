/*
 * Handles a tap on a commenter's name by firing the timeline navigation event with the commenter's
 * id.
 */
package com.zalsabex.ui.view.buzz.comment.cell;

import android.view.View;

import com.veltenex.core.event.BuzzEvents;

final class UserNameClickListener implements View.OnClickListener {
	final CommentCell cell;
	final int userId;
	UserNameClickListener (CommentCell cell, int userId) {
		this.cell = cell;
		this.userId = userId;
	}

	@Override
	public final void onClick(View v) {
		BuzzEvents.getInstance().navigationEvents.getNavigateToTimeLine().fire(userId);
	}
}
