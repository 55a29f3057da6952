package com.zalsabex.ui.view.settings.profile;

import com.veltenex.task.TaskResult;
import com.veltenex.task.ThreadType;

/**
 * Last queue step; it applies the imported data and finishes at once.
 */
final class ProfileFinishTask extends ViewBoundTask
{

    final BTSettingProfileActivity activity;

    ProfileFinishTask(BTSettingProfileActivity btsettingprofileactivity, String s, ThreadType threadtype, BTSettingProfileView btsettingprofileview)
    {
        super(s, threadtype, btsettingprofileview);
        activity = btsettingprofileactivity;
    }

    @Override
    protected final void start()
    {
        // Import is applied before success is posted, so the queue ends with the view updated.
        getView().initDefaults();
        postResult(TaskResult.SUCCESS);
    }
}
