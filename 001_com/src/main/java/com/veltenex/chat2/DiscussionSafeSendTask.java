package com.veltenex.chat2;

import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.util.AppLog;

/**
 * Runs uploadFile and logs any exception, so the thread running it is not disturbed by a failure.
 */
final class DiscussionSafeSendTask
    implements Runnable
{
    final DiscussionChatManager owner;
    final BBDiscussionChatMsgInfo message;
    final String msgId;

    DiscussionSafeSendTask(DiscussionChatManager discussionChatManager, BBDiscussionChatMsgInfo chatMsg, String imgId)
    {
        this.owner = discussionChatManager;
        this.message = chatMsg;
        this.msgId = imgId;
    }

    @Override
    public final void run()
    {
        try
        {
            DiscussionChatManager.uploadFile(this.owner, this.message, this.msgId);
            return;
        }
        catch (Exception e)
        {
            AppLog.logException(e);
        }
    }
}
