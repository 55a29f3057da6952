/*
 * Runnable form of removeTutorial, so the tutorial's removal can be posted to run later.
 */
package com.zalsabex.ui.view.chat;

final class ChatMoreRunnable implements Runnable {
    final BTChatView chatView;
    
    ChatMoreRunnable(BTChatView chatView) {
        this.chatView = chatView;
    }

    @Override
    public final void run() {
        this.chatView.removeTutorial();
    }
    
}
