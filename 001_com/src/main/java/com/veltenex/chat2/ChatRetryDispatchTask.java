/*
 * Delayed half of the image retry: it calls uploadImage again with the message and image id kept
 * by ChatRetryTask.
 */
package com.veltenex.chat2;

final class ChatRetryDispatchTask
    implements Runnable
{
    final ChatRetryTask task;

    ChatRetryDispatchTask(ChatRetryTask retryTask)
    {
        this.task = retryTask;
    }

    @Override
    public final void run()
    {
        this.task.dispatcher.uploadImage(this.task.message, this.task.msgId);
    }
}
