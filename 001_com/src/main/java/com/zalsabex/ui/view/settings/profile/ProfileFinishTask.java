/*
 * A task step that resets the bound view through initDefaults and posts SUCCESS at once. Unlike
 * the callback-driven steps, it completes inside start.
 */
package com.zalsabex.ui.view.settings.profile;

import com.veltenex.task.TaskResult;
import com.veltenex.task.ThreadType;

final class ProfileFinishTask extends ViewBoundTask
{

    final BTSettingProfileActivity activity;

    ProfileFinishTask(BTSettingProfileActivity settingProfileActivity, String s, ThreadType threadType, BTSettingProfileView settingProfileView)
    {
        super(s, threadType, settingProfileView);
        activity = settingProfileActivity;
    }

    @Override
    protected final void start()
    {
        getView().initDefaults();
        postResult(TaskResult.SUCCESS);
    }
}
