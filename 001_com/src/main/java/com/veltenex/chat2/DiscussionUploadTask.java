/*
 * Holds a discussion message, its id and an isFile flag. When run, it only reposts
 * DiscussionUploadCheckTask to WorkerTasks, so the upload decision always happens on the worker.
 */
package com.veltenex.chat2;

import com.veltenex.bean.BBDiscussionChatMsgInfo;
import com.veltenex.loop.WorkerTasks;

final class DiscussionUploadTask
    implements Runnable
{
    final DiscussionChatManager owner;
    final boolean isFile;
    final BBDiscussionChatMsgInfo message;
    final String msgId;

    DiscussionUploadTask(DiscussionChatManager discussionChatManager, boolean bool, BBDiscussionChatMsgInfo chatMsg, String imgId)
    {
        this.owner = discussionChatManager;
        this.isFile = bool;
        this.message = chatMsg;
        this.msgId = imgId;
    }

    @Override
    public final void run()
    {
        WorkerTasks.getInstance().post(new DiscussionUploadCheckTask(this));
    }
}
