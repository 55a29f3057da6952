/*
 * Runnable that asks the chat view's list host to refresh, and does nothing while no host is
 * attached.
 */
package com.zalsabex.ui.view.chat;

final class ChatCallbackRunnable implements Runnable {
    final BTChatView chatView;
    
    ChatCallbackRunnable(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void run() {
        if (this.chatView.chatListHost != null) {
            this.chatView.chatListHost.refresh();
        }
    }
    
}
