/*
 * Confirm-box callback holding an untyped payload. The right-hand button casts it to SendItem and
 * resends that image; the left-hand button does nothing.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.model.SendItem;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class ConfirmGroupHandler implements ConfirmBoxCallback {

	final BTChatView chatView;
	final Object data;
    ConfirmGroupHandler(BTChatView chatView, Object data) {
        this.chatView = chatView;
        this.data = data;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean isLeft) {
        if (!isLeft) {
            SendItem item = (SendItem) data;
            this.chatView.resendImage(item);
        }
    }
	
}
