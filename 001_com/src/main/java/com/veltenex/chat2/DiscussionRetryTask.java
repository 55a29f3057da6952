/*
 * Retry callback for a discussion file upload. If the message is within the owner's time window,
 * it schedules DiscussionDispatchTask after retryDelayMs, which calls uploadFile again with the
 * same message and id.
 */
package com.veltenex.chat2;

import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.loop.WorkerTasks;

final class DiscussionRetryTask
    implements Runnable
{
    final DiscussionChatManager owner;
    final BBDiscussionChatMsgInfo message;
    final String msgId;

    DiscussionRetryTask(DiscussionChatManager discussionChatManager, BBDiscussionChatMsgInfo chatMsg, String imgId)
    {
        this.owner = discussionChatManager;
        this.message = chatMsg;
        this.msgId = imgId;
    }

    @Override
    public final void run()
    {
        if (this.owner.isWithinTimeWindow(this.message))
        {
            int delayTimeMs = DiscussionChatManager.retryDelayMs;
            WorkerTasks.getInstance().postDelayed(new DiscussionDispatchTask(this), delayTimeMs);
        }
    }
}
