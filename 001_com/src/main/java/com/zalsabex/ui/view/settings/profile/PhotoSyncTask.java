package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.facebook.SessionManager;
import com.veltenex.task.ThreadType;

/**
 * Queue step that fetches profile photos and finishes on the callback.
 */
final class PhotoSyncTask extends ViewBoundTask
{

    final BTSettingProfileActivity activity;

    PhotoSyncTask(BTSettingProfileActivity btsettingprofileactivity, String s, ThreadType threadtype, BTSettingProfileView btsettingprofileview)
    {
        super(s, threadtype, btsettingprofileview);
        activity = btsettingprofileactivity;
    }

    @Override
    protected final void start()
    {
        SessionManager.getInstance().fetchProfilePhotos(new PhotoSyncSuccessNotifier(this));
    }
}
