/*
 * Confirm-box callback for a pending game image. The right-hand button casts the stored payload to
 * GameImageItem and sends it; the left-hand button does nothing.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.chat.item.GameImageItem;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class ConfirmShareHandler implements ConfirmBoxCallback {
	final BTChatView chatView;
	final Object data;
	
    ConfirmShareHandler(BTChatView chatView, Object data) {
        this.chatView = chatView;
        this.data = data;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean isLeft) {
        if (!isLeft) {
            GameImageItem item = (GameImageItem) data;
            this.chatView.sendGameImage(item);
        }
    }	
}
