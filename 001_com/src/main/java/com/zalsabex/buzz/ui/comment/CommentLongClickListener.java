/*
 * Forwards a long press to the item's long-click callback when one is set. It returns true even
 * without a callback, so the press is consumed.
 */
package com.zalsabex.buzz.ui.comment;

import android.view.View;

final class CommentLongClickListener implements View.OnLongClickListener{
	
	final BTBuzzCommentItem item;
	
	CommentLongClickListener(BTBuzzCommentItem item) {
		this.item = item;
	}

	@Override
	public final boolean onLongClick(View v) {
		if(item.longClickCallback!=null){
			item.longClickCallback.onClick(item.commentInfo.id, item.commentInfo.userId);
		}
		return true;
	}

}
