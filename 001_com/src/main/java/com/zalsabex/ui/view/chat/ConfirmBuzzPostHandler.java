/*
 * Confirm-box callback for a pending link share. The right-hand button sends a share link from the
 * LinkItem's fields; the last argument is its isVideo flag, not game info. The left-hand button
 * does nothing.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.chat.item.LinkItem;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class ConfirmBuzzPostHandler implements ConfirmBoxCallback {
	final BTChatView chatView;
	final Object data;
	
    ConfirmBuzzPostHandler(BTChatView chatView, Object data) {
        this.chatView = chatView;
        this.data = data;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean isLeft) {
        if (!isLeft) {
            LinkItem item = (LinkItem) data;
            chatView.sendShareLink(item.getTitle(), item.getCaption(), item.getThumbUrl(), item.getUrl(), item.getServiceId(), item.isVideo());
        }
    }	
}
