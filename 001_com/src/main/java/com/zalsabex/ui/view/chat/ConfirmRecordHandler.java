/*
 * Confirm-box callback for a pending text item. The right-hand button sends the TextItem's text as
 * a plain chat message; the left-hand button does nothing.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.chat.item.TextItem;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class ConfirmRecordHandler implements ConfirmBoxCallback {

	final BTChatView chatView;
	final Object data;
    ConfirmRecordHandler(BTChatView chatView, Object data) {
        this.chatView = chatView;
        this.data = data;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean isLeft) {
        if (!isLeft) {
            TextItem item = (TextItem) data;
            chatView.sendText(item.getText());
        }
    }
	
}
