/*
 * Main-thread completion step for DiscussionFileUploader. It logs the file name and pushes the
 * discussion message into ChatMessageQueue under its msgid.
 */
package com.veltenex.chat2;

import com.veltenex.discussion.ChatMessageQueue;
import com.veltenex.util.AppLog;

final class UploadFinishedTask
    implements Runnable
{
    final DiscussionFileUploader task;

    UploadFinishedTask(DiscussionFileUploader DiscussionFileUploader)
    {
        this.task = DiscussionFileUploader;
    }

    @Override
    public final void run()
    {
        AppLog.debug("sending file:%s finished", new Object[] { this.task.fileName });
        ChatMessageQueue.getInstance().push(this.task.message.getMsgid(), this.task.message);
    }
}
