/*
 * A cancel callback for the import. The import is cancelled only when showPauseWarning returns
 * false; a true return leaves cancelImport uncalled.
 */
package com.zalsabex.ui.view.settings.profile;

import com.veltenex.ui.control.CancelCallback;

final class ProfileCheckListener
    implements CancelCallback
{

    final BTSettingProfileActivity activity;

    ProfileCheckListener(BTSettingProfileActivity settingProfileActivity)
    {
        super();
        activity = settingProfileActivity;
    }

    @Override
    public final void onCancel()
    {
        if(!activity.showPauseWarning())
        {
            activity.cancelImport();
        }
    }
}
