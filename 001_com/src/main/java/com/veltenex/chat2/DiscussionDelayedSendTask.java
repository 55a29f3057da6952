/*
 * Holds the arguments of a discussion uploadImage call so the call can be repeated. Each run
 * checks isWithinTimeWindow before scheduling a DiscussionDelayedDispatchTask, so a message
 * outside the window is not retried.
 */
package com.veltenex.chat2;

import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.loop.WorkerTasks;

/**
 * Failure callback for a discussion file upload. It reschedules uploadImage after retryDelayMs
 * while the message is in the time window.
 */
final class DiscussionDelayedSendTask
    implements Runnable
{
    final DiscussionChatManager owner;
    final BBDiscussionChatMsgInfo message;
    final String msgId;
    final String localPath;
    final boolean retry;

    /**
     * The constructor stores metatag as msgId, log as localPath and bool as retry;
     * DiscussionDelayedDispatchTask reads them back in that order.
     */
    DiscussionDelayedSendTask(DiscussionChatManager discussionChatManager, BBDiscussionChatMsgInfo chatMsg, String metatag, String log, boolean bool)
    {
        this.owner = discussionChatManager;
        this.message = chatMsg;
        this.msgId = metatag;
        this.localPath = log;
        this.retry = bool;
    }

    @Override
    public final void run()
    {
        if (this.owner.isWithinTimeWindow(this.message))
        {
            int delayTimeMs = DiscussionChatManager.retryDelayMs;
            WorkerTasks.getInstance().postDelayed(new DiscussionDelayedDispatchTask(this), delayTimeMs);
        }
    }
}
