/*
 * Passed to requestUserInfo for the reply target; running it rebuilds the comment item's text.
 */
package com.zalsabex.buzz.ui.comment;

final class TargetInfoRefreshTask implements Runnable {
	
	final BTBuzzCommentItem item;
	
	TargetInfoRefreshTask(BTBuzzCommentItem item) {
		this.item = item;
	}

	@Override
	public final void run() {
		item.refreshText();
	}

}
