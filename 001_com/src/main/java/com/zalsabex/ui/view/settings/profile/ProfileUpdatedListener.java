/*
 * A main-thread bus subscriber for a profile update. It shows the profile-updated toast, cancels
 * the view's start task, asks UserInfoManager to reload the user's info with no completion
 * callback, and refreshes the profile display.
 */
package com.zalsabex.ui.view.settings.profile;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.UserInfoManager;
import com.veltenex.util.ResourceHelper;

final class ProfileUpdatedListener extends MainThreadSubscriber
{

    final BTSettingProfileView view;

    ProfileUpdatedListener(BTSettingProfileView settingProfileView)
    {
        super();
        view = settingProfileView;
    }

    @Override
    public final void onEvent(BusEvent busEvent)
    {
        ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.label_profile_updated));
        view.cancelStartTask();
        UserInfoManager.getInstance().requestUserInfo(view.userId, (Runnable) null);
        view.refreshProfile();
    }
}
