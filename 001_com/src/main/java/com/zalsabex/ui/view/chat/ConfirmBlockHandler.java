/*
 * Confirm-box callback for a pending contact share. The right-hand button sends a contact card for
 * the stored item's user; the left-hand button does nothing.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.chat.item.ContactItem;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class ConfirmBlockHandler implements ConfirmBoxCallback {

	final BTChatView chatView;
	final Object data;
    ConfirmBlockHandler(BTChatView chatView, Object data) {
        this.chatView = chatView;
        this.data = data;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean isLeft) {
        if (!isLeft) {
            // data must be a ContactItem whose user id is non-null, because intValue unboxes it.
            BBUserInfo user = ((ContactItem) data).getUserInfo();
            this.chatView.sendContactCard(user.getUserId().intValue());
        }
    }
}
