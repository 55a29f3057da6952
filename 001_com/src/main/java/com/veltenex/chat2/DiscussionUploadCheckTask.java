/*
 * Worker-side step of DiscussionUploadTask. When isFile is false it reports completion at once,
 * which queues the message without any upload; otherwise it uploads through uploadFile.
 */
package com.veltenex.chat2;

final class DiscussionUploadCheckTask
    implements Runnable
{
    final DiscussionUploadTask task;

    DiscussionUploadCheckTask(DiscussionUploadTask uploadTask)
    {
        this.task = uploadTask;
    }

    @Override
    public final void run()
    {
        if (!this.task.isFile)
        {
            new DiscussionFileUploader(this.task.message, this.task.msgId, null, (byte) 0).onFinish();
        }
        else
        {
            DiscussionChatManager.uploadFile(this.task.owner, this.task.message, this.task.msgId);
        }
    }
}
