/*
 * Confirm-box callback for a pending game share. The right-hand button casts the stored payload to
 * GameShareItem and sends it; the left-hand button does nothing.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.chat.item.GameShareItem;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class ConfirmItemHandler implements ConfirmBoxCallback {
	final BTChatView chatView;
	final Object data;
	
    ConfirmItemHandler(BTChatView chatView, Object data) {
        this.chatView = chatView;
        this.data = data;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean isLeft) {
        if (!isLeft) {
            GameShareItem item = (GameShareItem) data;
            this.chatView.sendGameShare(item);
        }
    }	
}
