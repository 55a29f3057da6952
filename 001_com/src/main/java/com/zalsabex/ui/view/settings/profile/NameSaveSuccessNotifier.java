/*
 * NameSaveTask hands this callback to the login call; when run, it posts SUCCESS as that task's
 * result.
 */
package com.zalsabex.ui.view.settings.profile;

import com.veltenex.task.TaskResult;

final class NameSaveSuccessNotifier
    implements Runnable
{

    final NameSaveTask task;

    NameSaveSuccessNotifier(NameSaveTask nameSaveTask)
    {
        super();
        task = nameSaveTask;
    }

    @Override
    public final void run()
    {
        task.postResult(TaskResult.SUCCESS);
    }
}
