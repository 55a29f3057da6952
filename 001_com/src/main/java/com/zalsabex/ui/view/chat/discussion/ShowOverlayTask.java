/*
 * Runnable that has the view reload its mention overlay and then reloads the overlay list's data.
 */
package com.zalsabex.ui.view.chat.discussion;

final class ShowOverlayTask implements Runnable {
	final BTGroupChatView chatView;
	
	ShowOverlayTask(BTGroupChatView param) {
		chatView = param;
	}
	
	@Override
	public final void run() {
		chatView.reloadOverlay();
		chatView.overlayList.reloadData();
	}
}
