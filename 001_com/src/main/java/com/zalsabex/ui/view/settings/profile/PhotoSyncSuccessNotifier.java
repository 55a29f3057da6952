/*
 * PhotoSyncTask passes this callback to fetchProfilePhotos; when run, it posts SUCCESS as that
 * task's result.
 */
package com.zalsabex.ui.view.settings.profile;

import com.veltenex.task.TaskResult;

final class PhotoSyncSuccessNotifier
    implements Runnable
{

    final PhotoSyncTask task;

    PhotoSyncSuccessNotifier(PhotoSyncTask photoSyncTask)
    {
        super();
        task = photoSyncTask;
    }

    @Override
    public final void run()
    {
        task.postResult(TaskResult.SUCCESS);
    }
}
