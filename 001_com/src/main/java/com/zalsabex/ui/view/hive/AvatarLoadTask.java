/*
 * Runnable that looks up a user's profile through the UserInfoManager singleton and copies its
 * avatar id onto the given avatar control.
 */
package com.zalsabex.ui.view.hive;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.BBAvatarControl2;

final class AvatarLoadTask implements Runnable {
    final int userId;
    final BBAvatarControl2 avatarControl;
    final BTHiveView hiveView;
    AvatarLoadTask(BTHiveView view, int userId, BBAvatarControl2 control) {
        hiveView = view;
        this.userId = userId;
        avatarControl = control;
    }

    @Override
    public final void run() {
        BBUserInfo profile = UserInfoManager.getInstance().loadUserInfo(userId);
        // A null profile leaves the control with whatever avatar it already had.
        if (profile != null) {
            avatarControl.setAvatarId(profile.getAvatar());
        }
    }

}
