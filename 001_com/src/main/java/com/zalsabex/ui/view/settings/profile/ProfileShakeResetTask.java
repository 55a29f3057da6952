/*
 * Handles a reply the profile view is waiting for, and acts only while waitingForResponse is set.
 * It clears that flag and cancels the view's timeoutTask, so the timeout cannot also handle the
 * same wait.
 */
package com.zalsabex.ui.view.settings.profile;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.bean.BBUserInfo$SHAKE_STATE;
import com.veltenex.bean.BBUserInfo$FLIP_STATE;
import com.veltenex.loop.MainThread;
import com.veltenex.media.AccountPrefs;
import com.veltenex.media.UserInfoManager;

final class ProfileShakeResetTask
    implements Runnable
{

    final BTSettingProfileView view;

    ProfileShakeResetTask(BTSettingProfileView settingProfileView)
    {
        super();
        view = settingProfileView;
    }

    @Override
    public final void run()
    {
        if(view.waitingForResponse)
        {
            BTSettingProfileView.setWaitingForResponse(view, false);
            MainThread.getInstance().cancel(view.timeoutTask);
            // The UI and the stored user info are touched only while the activity exists and is
            // not finishing; the flag is cleared either way.
            if(view.getActivity() != null && !view.getActivity().isFinishing())
            {
                view._hideOp();
                view.updateViews();
                BTSettingProfileView.access$5300(view, false);
                BBUserInfo userInfo = AccountPrefs.loadUserInfo();
                // If stored user info loads, its shake and flip states are set to the no-limit
                // values and saved; a null load skips this.
                if(userInfo != null)
                {
                    userInfo.setShakeState(BBUserInfo$SHAKE_STATE.SHAKE_NO_LIMIT);
                    userInfo.setFlipState(BBUserInfo$FLIP_STATE.FLIP_NO_LIMIT_BEHAVIOR);
                    UserInfoManager.getInstance().saveUserInfo(userInfo);
                }
            }
        }
    }
}
