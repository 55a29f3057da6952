/*
 * Callback for the sendLink popup: on finish it passes the typed text itself, as a String, to the
 * listener with tag 9; cancel does nothing.
 */
package com.zalsabex.ui.view.chat.share;

import com.veltenex.ui.control.EditTextPopupCallback;

final class LinkPopupCallback implements EditTextPopupCallback {
    final ChatSender sender;

    LinkPopupCallback(final ChatSender sender) {
        this.sender = sender;
    }

    @Override
    public final void onFinish(final String text) {
        if (this.sender.listener != null) {
            this.sender.listener.onSend(text, 9);
        }
    }

    @Override
    public final void onCancel() {
    }
}
