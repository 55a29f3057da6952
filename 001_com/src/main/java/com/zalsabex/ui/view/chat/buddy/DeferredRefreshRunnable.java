/*
 * Runnable whose run calls promptCallBack on the chat view it was built with.
 */
package com.zalsabex.ui.view.chat.buddy;

final class DeferredRefreshRunnable implements Runnable {

    DeferredRefreshRunnable(BTBuddyChatView chatView1) {
        chatView = chatView1;
    }

    final BTBuddyChatView chatView;

    @Override
    public final void run() {
        chatView.promptCallBack();
    }
}
