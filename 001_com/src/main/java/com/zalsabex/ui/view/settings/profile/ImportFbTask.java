/*
 * A cancelable job whose start step aborts the import. It terminates the "import_fb_profile"
 * queue, then posts an ImportErrorNotifier to the main thread, which shows a toast and hides the
 * wait display.
 */
package com.zalsabex.ui.view.settings.profile;

import com.veltenex.loop.MainThread;
import com.veltenex.task.TaskManager;
import com.veltenex.util.CancelableRunnable;

final class ImportFbTask extends CancelableRunnable
{

    final BTSettingProfileActivity activity;

    ImportFbTask(BTSettingProfileActivity settingProfileActivity)
    {
        super();
        activity = settingProfileActivity;
    }

    @Override
    protected final void start()
    {
        TaskManager.getInstance();
        TaskManager.terminate("import_fb_profile");
        MainThread.getInstance().post(new ImportErrorNotifier(this));
    }
}
