/*
 * Forwards a tap on a comment item to the item's click callback, if one is set, passing the
 * comment id and the author's id.
 */
package com.zalsabex.buzz.ui.comment;

import android.view.View;

final class CommentClickListener implements View.OnClickListener {
	
	final BTBuzzCommentItem item;
	
	
	CommentClickListener(BTBuzzCommentItem item){
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		
		if(item.clickCallback!=null){
			item.clickCallback.onClick(item.commentInfo.id, item.commentInfo.userId);
		}
	}

}
