package com.veltenex.chat2;

/**
 * Fired after the delay; starts a new load of the voice note.
 */
final class RetryTask implements Runnable {
    final RetryScheduleTask task;

    RetryTask(RetryScheduleTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        DiscussionChatManager.retryVoice(task.outer, task.path, task.message);
    }
}
