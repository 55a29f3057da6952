/*
 * A task step that shows the activity's wait display with an empty message and the upload
 * callback, and arms the activity's pendingLoad runnable 30000 ms ahead. It then starts a login
 * through FacebookManager, and its result is posted by NameSaveSuccessNotifier when that login
 * calls back.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.facebook2.FacebookManager;
import com.veltenex.loop.MainThread;
import com.veltenex.task.ThreadType;

final class NameSaveTask extends ViewBoundTask
{

    final BTSettingProfileActivity activity;

    NameSaveTask(BTSettingProfileActivity settingProfileActivity, String s, ThreadType threadType, BTSettingProfileView settingProfileView)
    {
        super(s, threadType, settingProfileView);
        activity = settingProfileActivity;
    }

    @Override
    public final void start()
    {
        String s = "";
        activity._displayOp(s, activity.uploadCallback);
        MainThread.getInstance().postDelayed(activity.pendingLoad, 30000);
        activity.pendingLoad.enableRunnable();
        FacebookManager.getInstance();
        FacebookManager.login(new NameSaveSuccessNotifier(this));
    }
}
