/*
 * ProfileSaveTask passes this callback to requestPermissions; when run, it posts SUCCESS as that
 * task's result.
 */
package com.zalsabex.ui.view.settings.profile;

import com.veltenex.task.TaskResult;

final class SaveSuccessNotifier
    implements Runnable
{

    final ProfileSaveTask task;

    SaveSuccessNotifier(ProfileSaveTask profileSaveTask)
    {
        super();
        task = profileSaveTask;
    }

    @Override
    public final void run()
    {
        task.postResult(TaskResult.SUCCESS);
    }
}
