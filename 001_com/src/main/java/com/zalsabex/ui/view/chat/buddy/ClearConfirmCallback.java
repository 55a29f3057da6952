/*
 * Callback for the clear-messages confirm box that clears the chat history through the click
 * listener's config view, only when the box was not cancelled.
 */
package com.zalsabex.ui.view.chat.buddy;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class ClearConfirmCallback implements ConfirmBoxCallback {
    final ClearMessagesClickListener clickListener;

    ClearConfirmCallback(ClearMessagesClickListener listener) {
        this.clickListener = listener;
    }

    @Override // com.veltenex.ui.control.ConfirmBoxCallback
    public final void onBBPopupConfirmBoxButtonClicked(boolean cancel) {
        if (!cancel) {
            this.clickListener.configView.clearChatHistory();
        }
    }
}
