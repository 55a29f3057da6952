/*
 * An event listener that cancels the activity's pendingLoad runnable, which NameSaveTask arms for
 * 30 s, and hides the wait display.
 */
package com.zalsabex.ui.view.settings.profile;

import com.veltenex.event.Listener;

final class ProfileCancelListener
    implements Listener
{

    final BTSettingProfileActivity activity;

    ProfileCancelListener(BTSettingProfileActivity settingProfileActivity)
    {
        super();
        activity = settingProfileActivity;
    }

    @Override
    public final void fire(Object obj)
    {
        activity.pendingLoad.cancelRunnable();
        activity._hideOp();
    }
}
