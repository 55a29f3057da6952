/*
 * Passed to requestUserInfo for the comment author; running it rebuilds the comment item's text.
 */
package com.zalsabex.buzz.ui.comment;

final class UserInfoRefreshTask implements Runnable {
	
	final BTBuzzCommentItem item;
	
	UserInfoRefreshTask(BTBuzzCommentItem item) {
		this.item = item;
	}

	@Override
	public final void run() {
		item.refreshText();
	}

}
