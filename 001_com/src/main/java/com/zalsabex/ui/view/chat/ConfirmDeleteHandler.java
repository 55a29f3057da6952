/*
 * Confirm-box callback holding a SendItem. The right-hand button passes that item to the chat
 * view's resendImage; the left-hand button does nothing.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.model.SendItem;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class ConfirmDeleteHandler implements ConfirmBoxCallback {

	final BTChatView chatView;
	final SendItem item;
    ConfirmDeleteHandler(BTChatView chatView, SendItem item) {
        this.chatView = chatView;
        this.item = item;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean isLeft) {
        if (!isLeft) {
            this.chatView.resendImage(item);
        }
    }
	
}
