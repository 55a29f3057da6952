/*
 * Confirm-box callback for pending rich content. The right-hand button takes the stored item's
 * share message, serialises it to JSON text and sends that; the left-hand button does nothing.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.bridge.model.ShareMessage;
import com.veltenex.chat.item.RichContentItem;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class ConfirmBridgeHandler implements ConfirmBoxCallback {
	final BTChatView chatView;
	final Object data;
	
	ConfirmBridgeHandler(BTChatView chatView, Object data) {
        this.chatView = chatView;
        this.data = data;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean isLeft) {
        if (!isLeft) {
            // data must be a RichContentItem, and it is cast only when the button is pressed.
            ShareMessage message = ((RichContentItem) data).getRichContent();
            this.chatView.sendRichContent(message.toJson().toString());
        }
    } 	
}
