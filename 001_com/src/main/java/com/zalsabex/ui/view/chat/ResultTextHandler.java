package com.zalsabex.ui.view.chat;

import com.veltenex.event.Listener;

/**
 * Listener that switches the input mode to 0 and inserts the result text.
 */
final class ResultTextHandler implements Listener {
	final BTChatView chatView;
    ResultTextHandler(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void fire(Object data) {
        chatView.setInputMode(0);
        chatView.insertText((String) data);
    }

}
