/*
 * A task step that asks SessionManager to fetch the profile photos. Its SUCCESS result is posted
 * only from the PhotoSyncSuccessNotifier callback, not when start returns.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.facebook.SessionManager;
import com.veltenex.task.ThreadType;

final class PhotoSyncTask extends ViewBoundTask
{

    final BTSettingProfileActivity activity;

    PhotoSyncTask(BTSettingProfileActivity settingProfileActivity, String s, ThreadType threadType, BTSettingProfileView settingProfileView)
    {
        super(s, threadType, settingProfileView);
        activity = settingProfileActivity;
    }

    @Override
    protected final void start()
    {
        SessionManager.getInstance().fetchProfilePhotos(new PhotoSyncSuccessNotifier(this));
    }
}
