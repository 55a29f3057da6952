/*
 * Runnable that fetches the user info for the profile view's user id and applies it to the view,
 * doing nothing while the view has no content view.
 */
package com.zalsabex.ui.view.profile;

import com.veltenex.media.UserInfoManager;

final class UserInfoLoader implements Runnable
{
    final BTBaseUserInfoView profileView;

    UserInfoLoader(BTBaseUserInfoView view)
    {
        profileView = view;
    }

    @Override
    public final void run()
    {
        if (profileView.m_contentView != null)
        {
            com.veltenex.bean.BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(profileView.userId);
            profileView.applyUserInfo(userInfo);
        }
    }
}
