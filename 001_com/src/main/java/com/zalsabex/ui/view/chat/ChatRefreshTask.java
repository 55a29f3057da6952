/*
 * Runnable that shows the whisper tutorial on the chat view when it runs.
 */
package com.zalsabex.ui.view.chat;

final class ChatRefreshTask implements Runnable {
    final BTChatView chatView;
    ChatRefreshTask(BTChatView view) {
        this.chatView = view;
    }
    @Override
    public final void run() {
        chatView.showWhisperTutorial();
    }
}
