/*
 * Runnable that calls the host's refresh, so a refresh can be posted to run later.
 */
package com.zalsabex.ui.view.chat.buddy;

final class ChatRefreshTask implements Runnable {
    final BuddyChatViewHost chat;

    ChatRefreshTask(BuddyChatViewHost host) {
        this.chat = host;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.chat.refresh();
    }
}
