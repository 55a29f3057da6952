package com.zalsabex.ui.view.chat;

import com.veltenex.event.Listener;

/**
 * Listener that switches to the text input and inserts the given text (a sticker tag).
 */
final class ResultTextHandler implements Listener {
	final BTChatView chatView;
    ResultTextHandler(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void fire(Object data) {
        chatView.showTextPanel();
        chatView.insertText((String) data);
    }

}
