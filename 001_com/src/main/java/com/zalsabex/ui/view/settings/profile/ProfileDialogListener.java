/*
 * Handles the confirm-box answer during the import. A true flag shows the wait display again with
 * an empty message and the upload callback; a false flag cancels the import through the activity.
 */
package com.zalsabex.ui.view.settings.profile;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class ProfileDialogListener
    implements ConfirmBoxCallback
{

    final BTSettingProfileActivity activity;

    ProfileDialogListener(BTSettingProfileActivity settingProfileActivity)
    {
        super();
        activity = settingProfileActivity;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean flag)
    {
        if(flag)
            activity._displayOp("", activity.uploadCallback);
        else
            activity.cancelImport();
    }
}
