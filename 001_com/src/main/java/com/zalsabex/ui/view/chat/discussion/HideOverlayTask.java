/*
 * Runnable that hides the group chat's mention overlay list.
 */
package com.zalsabex.ui.view.chat.discussion;

final class HideOverlayTask implements Runnable {
	final BTGroupChatView chatView;
	
	HideOverlayTask(BTGroupChatView param) {
		chatView = param;
	}

	@Override
	public final void run() {
		chatView.hideOverlayList();
	}
}
