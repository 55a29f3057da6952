package com.zalsabex.ui.view.chat;

import com.veltenex.event.Listener;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.model.SendItem;

/**
 * Listener for the paste command: an image copied in the app (pending tag 1) is offered for
 * sending; other tags are left to the input box. The event data is ignored.
 */
final class ClearChatHandler implements Listener {
	final BTChatView chatView;
    ClearChatHandler(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void fire(Object data) {
        ClipboardHelper clipboard = ClipboardHelper.getInstance();
        if (clipboard.getPendingTag() == 1) {
            chatView.confirmImage((SendItem) clipboard.getPendingValue());
        }
    }

}
