/*
 * Wraps a static DiscussionChatManager.uploadImage call built from the owner, message, msgId and
 * localPath given to the constructor.
 */
package com.veltenex.chat2;

import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.util.AppLog;

/**
 * Forces uploadImage with retry set to true. Exceptions are logged and dropped, so nothing reports
 * a failure back.
 */
final class DiscussionSafeForceSendTask
    implements Runnable
{
    final DiscussionChatManager owner;
    final BBDiscussionChatMsgInfo message;
    final String msgId;
    final String localPath;

    /**
     * metatag is kept as msgId and log as localPath, the order in which uploadImage receives them.
     */
    DiscussionSafeForceSendTask(DiscussionChatManager discussionChatManager, BBDiscussionChatMsgInfo chatMsg, String metatag, String log)
    {
        this.owner = discussionChatManager;
        this.message = chatMsg;
        this.msgId = metatag;
        this.localPath = log;
    }

    @Override
    public final void run()
    {
        try
        {
            DiscussionChatManager.uploadImage(this.owner, this.message, this.msgId, this.localPath, true);
            return;
        }
        catch (Exception e)
        {
            AppLog.logException(e);
        }
    }
}
