/*
 * Main-thread step posted by ChatStoreTask; it pushes the stored message into ChatSendQueue, keyed
 * by its msgid.
 */
package com.veltenex.chat2;

import com.veltenex.media.ChatSendQueue;

final class ChatPushTask
    implements Runnable
{
    final ChatStoreTask task;

    ChatPushTask(ChatStoreTask storeTask)
    {
        this.task = storeTask;
    }

    @Override
    public final void run()
    {
        ChatSendQueue.getInstance().push(this.task.message.getMsgid(), this.task.message);
    }
}
