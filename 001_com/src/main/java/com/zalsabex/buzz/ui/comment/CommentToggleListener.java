/*
 * Flips the comment list between expanded and collapsed and rebuilds it from the stored comments,
 * so setCommentList must have run first.
 */
package com.zalsabex.buzz.ui.comment;

import android.view.View;

final class CommentToggleListener implements View.OnClickListener{
	
	final BTBuzzCommentList list;
	 
	CommentToggleListener(BTBuzzCommentList list) {
		this.list = list;
	}

	@Override
	public final void onClick(View v) {
		if(list.expanded){
	    	list.expanded = false;
	    }
	    else{
	    	list.expanded = true;
	    }
	    
	   list.setCommentList(list.commentItems);
	}

}
