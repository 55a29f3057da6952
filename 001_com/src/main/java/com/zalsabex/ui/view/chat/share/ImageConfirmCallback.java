/*
 * Confirm-box callback for an image share: a confirm click passes the SendItem to the sender's
 * listener with tag 1, and a cancel click does nothing.
 */
package com.zalsabex.ui.view.chat.share;

import com.veltenex.model.SendItem;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class ImageConfirmCallback implements ConfirmBoxCallback {
    final SendItem item;
    final ChatSender sender;

    ImageConfirmCallback(final ChatSender sender, final SendItem item) {
        this.sender = sender;
        this.item = item;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(final boolean cancel) {
        if (!cancel) {
            this.sender.listener.onSend(this.item, 1);
        }
    }
}
