/*
 * Starts the profile import. The "import_fb_profile" queue is reset, then filled with the profile,
 * photo, friends and avatar tasks in that order, and finally run by execute.
 */
package com.zalsabex.ui.view.settings.profile;

import com.veltenex.task.TaskManager;

final class ImportFbProfileTask
    implements Runnable
{

    final BTSettingProfileActivity activity;

    ImportFbProfileTask(BTSettingProfileActivity settingProfileActivity)
    {
        super();
        activity = settingProfileActivity;
    }

    @Override
    public final void run()
    {
        // createImportTasks runs before the activity's four task fields are read for enqueueing
        // below.
        activity.createImportTasks();
        TaskManager.getInstance();
        TaskManager.resetQueue("import_fb_profile", true);
        TaskManager.getInstance();
        TaskManager.enqueue("import_fb_profile", activity.importProfileTask);
        TaskManager.getInstance();
        TaskManager.enqueue("import_fb_profile", activity.importPhotoTask);
        TaskManager.getInstance();
        TaskManager.enqueue("import_fb_profile", activity.importFriendsTask);
        TaskManager.getInstance();
        TaskManager.enqueue("import_fb_profile", activity.importAvatarTask);
        TaskManager.getInstance();
        TaskManager.execute("import_fb_profile");
    }
}
