/*
 * Fires the user-click navigation event with the comment author's user id when the author name
 * span in a comment item is tapped.
 */
package com.zalsabex.buzz.ui.comment;

import android.view.View;

import com.veltenex.core.event.BuzzEvents;

final class AuthorClickListener implements View.OnClickListener {
	
	final BTBuzzCommentItem item;

	AuthorClickListener(BTBuzzCommentItem item) {
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		BuzzEvents.getInstance().navigationEvents.userClickEvent().fire(item.commentInfo.userId);
	}

}
