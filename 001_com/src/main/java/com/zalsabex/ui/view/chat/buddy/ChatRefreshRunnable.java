/*
 * Runnable whose run calls refreshList on the chat view it was built with.
 */
package com.zalsabex.ui.view.chat.buddy;

final class ChatRefreshRunnable implements Runnable {

    ChatRefreshRunnable(BTBuddyChatView chatView1) {
        chatView = chatView1;
    }

    final BTBuddyChatView chatView;

    @Override
    public final void run() {
        chatView.refreshList();
    }
}
