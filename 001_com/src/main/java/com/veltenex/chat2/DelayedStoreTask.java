package com.veltenex.chat2;

import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.loop.MainThread;

/**
 * Runs when the voice note loads, and hands storing over to the main thread.
 */
final class DelayedStoreTask implements Runnable {
    final DiscussionChatManager outer;
    final BBDiscussionChatMsgInfo message;

    DelayedStoreTask(DiscussionChatManager outer, BBDiscussionChatMsgInfo message) {
        this.outer = outer;
        this.message = message;
    }

    @Override
    public final void run() {
        MainThread.getInstance().post(new StoreMessageTask(this));
    }
}
