/*
 * Confirm-box callback for a pending forum item. The right-hand button casts the stored payload to
 * ForumItem and sends it; the left-hand button does nothing.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.chat.item.ForumItem;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class ConfirmLinkHandler implements ConfirmBoxCallback {
	final BTChatView chatView;
	final Object data;
	
    ConfirmLinkHandler(BTChatView chatView, Object data) {
        this.chatView = chatView;
        this.data = data;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean isLeft) {
        if (!isLeft) {
            ForumItem item = (ForumItem) data;
            this.chatView.sendForumItem(item);
        }
    }	
}
