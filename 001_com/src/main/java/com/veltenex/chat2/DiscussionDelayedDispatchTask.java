/*
 * Scheduled on the worker by DiscussionDelayedSendTask, it passes owner, message, msgId, localPath
 * and retry unchanged to the static DiscussionChatManager.uploadImage.
 */
package com.veltenex.chat2;

/**
 * Re-runs uploadImage with the stored arguments after the delay.
 */
final class DiscussionDelayedDispatchTask
    implements Runnable
{
    final DiscussionDelayedSendTask task;

    DiscussionDelayedDispatchTask(DiscussionDelayedSendTask delayedSendTask)
    {
        this.task = delayedSendTask;
    }

    @Override
    public final void run()
    {
        DiscussionChatManager.uploadImage(this.task.owner, this.task.message, this.task.msgId, this.task.localPath, this.task.retry);
    }
}
