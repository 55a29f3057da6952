/*
 * Runnable that has the view reload its mention overlay and then filters the overlay list by the
 * stored text.
 */
package com.zalsabex.ui.view.chat.discussion;

final class ShowOverlayTextTask implements Runnable {
	private final BTGroupChatView chatView;
	private final String text;
	
	ShowOverlayTextTask(BTGroupChatView param, String myText) {
		chatView = param;
		text = myText;
	}
	
	@Override
	public final void run() {
		chatView.reloadOverlay();
		chatView.overlayList.searchData(text);
	}
}
