/*
 * A task step that asks SessionManager for ReadPermissions.readPermissions on behalf of the
 * activity, with false as the last argument. Its SUCCESS result is posted only by the
 * SaveSuccessNotifier callback passed in.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.facebook.ReadPermissions;
import com.zalsabex.facebook.SessionManager;
import com.veltenex.task.ThreadType;

final class ProfileSaveTask extends ViewBoundTask
{

    final BTSettingProfileActivity activity;

    ProfileSaveTask(BTSettingProfileActivity settingProfileActivity, String s, ThreadType threadType, BTSettingProfileView settingProfileView)
    {
        super(s, threadType, settingProfileView);
        activity = settingProfileActivity;
    }

    @Override
    protected final void start()
    {
        SessionManager.getInstance().requestPermissions(activity, new SaveSuccessNotifier(this), ReadPermissions.readPermissions, false);
    }
}
