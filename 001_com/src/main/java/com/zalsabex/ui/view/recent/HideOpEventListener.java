/*
 * Main-thread handler for the recent_chat_hide_op event. It calls _hideOp on the view, and only
 * then lets the list show its empty view when there are no rows.
 */
package com.zalsabex.ui.view.recent;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class HideOpEventListener extends MainThreadSubscriber
{
	HideOpEventListener(BTRecentChatView chatView)
	{
		this.chatView = chatView;
	}
	
	
	@Override
	public final void onEvent(BusEvent message)
	{
		chatView._hideOp();
        chatView.listView.setEmptyView(chatView.emptyView);
	}
	
	final BTRecentChatView chatView;
}
