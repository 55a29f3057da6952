package com.veltenex.chat2;

import com.veltenex.chat.DiscussionChatItem;
import com.veltenex.discussion.ChatMessageQueue;

/**
 * Main-thread step that queues the voice message for sending and shows it like any other outgoing
 * message.
 */
final class StoreMessageTask implements Runnable {
    final DelayedStoreTask task;

    StoreMessageTask(DelayedStoreTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ChatMessageQueue.getInstance().push(task.message.getMsgid(), task.message);
        DiscussionChatManager.getInstance().onChatMessage(new DiscussionChatItem(task.message));
    }
}
