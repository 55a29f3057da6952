/*
 * Main-thread debug log of discussion upload progress. DiscussionFileUploader posts it only when
 * progress output is switched on, and it has no other effect.
 */
package com.veltenex.chat2;

import com.veltenex.util.AppLog;

final class UploadProgressTask
    implements Runnable
{
    final DiscussionFileUploader task;
    final int progress;
    final int total;

    UploadProgressTask(DiscussionFileUploader DiscussionFileUploader, int curProgress, int count)
    {
        this.task = DiscussionFileUploader;
        this.progress = curProgress;
        this.total = count;
    }

    @Override
    public final void run()
    {
        AppLog.debug("uploading file:%s (%d/%d)", new Object[] { this.task.fileName, Integer.valueOf(this.progress), Integer.valueOf(this.total) });
    }
}
