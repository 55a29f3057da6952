/*
 * Rebuilds the group chat's action bar on the main thread whenever a bus event's data equals the
 * view's chat id, boxed as a Long.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ActionBarRefreshListener extends MainThreadSubscriber {
	private final BTGroupChatView chatView;
	
	ActionBarRefreshListener(BTGroupChatView param) {
		chatView = param;
	}
	
	public final void onEvent(BusEvent e) {
		if (Long.valueOf(chatView.chatId).equals(e.data)) {
			chatView.updateActionBar();
		}
	}
}
