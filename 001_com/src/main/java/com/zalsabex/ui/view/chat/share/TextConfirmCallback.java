/*
 * Confirm-box callback for a text share: on confirm, if a listener is set, it sends the copied
 * text with tag 0 and fires the share-done event with count 1.
 */
package com.zalsabex.ui.view.chat.share;

import com.veltenex.core.event.ChatEvents;
import com.veltenex.model.CountedFlag;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class TextConfirmCallback implements ConfirmBoxCallback {
    final ChatSender sender;
    final String text;

    TextConfirmCallback(final ChatSender sender, final String text) {
        this.sender = sender;
        this.text = text;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(final boolean cancel) {
        // A cancel click fires no event.
        if (!cancel) {
            if (this.sender.listener != null) {
                this.sender.listener.onSend(this.text, 0);
                ChatEvents.getInstance().getPostShareDone().fire(new CountedFlag(false, 1));
            }
        }
    }
}
