package com.veltenex.chat2;

/**
 * Second half of the image retry: re-runs uploadImage on the worker thread.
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
        this.task.owner.uploadImage(this.task.message, this.task.msgId);
    }
}
