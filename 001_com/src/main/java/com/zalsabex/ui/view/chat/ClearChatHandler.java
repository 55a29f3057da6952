package com.zalsabex.ui.view.chat;

import com.veltenex.event.Listener;

/**
 * Listener that clears the chat; the event data is ignored.
 */
final class ClearChatHandler implements Listener {
	final BTChatView chatView;
    ClearChatHandler(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void fire(Object data) {
        chatView.clearChat();
    }

}
