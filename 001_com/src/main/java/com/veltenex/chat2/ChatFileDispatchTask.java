/*
 * Delayed half of the thumbnail retry: it reruns uploadThumbnail with every argument saved in the
 * ChatFileSendTask that scheduled it.
 */
package com.veltenex.chat2;

final class ChatFileDispatchTask
    implements Runnable
{
    final ChatFileSendTask task;

    ChatFileDispatchTask(ChatFileSendTask fileSendTask)
    {
        this.task = fileSendTask;
    }

    @Override
    public final void run()
    {
        this.task.dispatcher.uploadThumbnail(this.task.message, this.task.msgId, this.task.data, this.task.key, this.task.keyData);
    }
}
