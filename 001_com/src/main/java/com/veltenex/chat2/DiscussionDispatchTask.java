package com.veltenex.chat2;

/**
 * Second half of the image retry: re-runs uploadFile on the worker thread.
 */
final class DiscussionDispatchTask
    implements Runnable
{
    final DiscussionRetryTask task;

    DiscussionDispatchTask(DiscussionRetryTask retryTask)
    {
        this.task = retryTask;
    }

    @Override
    public final void run()
    {
        DiscussionChatManager.uploadFile(this.task.owner, this.task.message, this.task.msgId);
    }
}
