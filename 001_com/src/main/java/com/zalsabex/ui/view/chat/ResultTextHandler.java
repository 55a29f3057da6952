package com.zalsabex.ui.view.chat;

import com.veltenex.event.Listener;

/**
 * Listener that sends the sticker tapped in the sticker panel (its tag, "package/file").
 */
final class ResultTextHandler implements Listener {
	final BTChatView chatView;
    ResultTextHandler(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void fire(Object data) {
        chatView.sendSticker((String) data);
    }

}
