/*
 * Fires the user-click navigation event with the id of the user the comment replies to, from the
 * name span after " @ ".
 */
package com.zalsabex.buzz.ui.comment;

import android.view.View;

import com.veltenex.core.event.BuzzEvents;

final class TargetClickListener implements View.OnClickListener {
	final BTBuzzCommentItem item;
	
	TargetClickListener(BTBuzzCommentItem item) {
		this.item = item;
	}
	
	@Override
	public final void onClick(View v) {
		BuzzEvents.getInstance().navigationEvents.userClickEvent().fire(item.commentInfo.replyToUserId);
	}

}
