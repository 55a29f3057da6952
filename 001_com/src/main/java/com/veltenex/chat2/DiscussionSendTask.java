package com.veltenex.chat2;

import com.veltenex.bean.BBDiscussionChatMsgInfo;

/**
 * Runnable wrapper that calls uploadImage for the owner with the fields it was built with, on
 * whatever thread runs it.
 */
final class DiscussionSendTask
    implements Runnable
{
    final DiscussionChatManager owner;
    final BBDiscussionChatMsgInfo message;
    final String msgTag;
    final String localPath;
    final boolean retry;

    /**
     * The "log" argument is stored as the local path, and "metatag" as the tag.
     */
    DiscussionSendTask(DiscussionChatManager discussionChatManager, BBDiscussionChatMsgInfo chatMsg, String metatag, String log, boolean bool)
    {
        this.owner = discussionChatManager;
        this.message = chatMsg;
        this.msgTag = metatag;
        this.localPath = log;
        this.retry = bool;
    }

    @Override
    public final void run()
    {
        DiscussionChatManager.uploadImage(this.owner, this.message, this.msgTag, this.localPath, this.retry);
    }
}
