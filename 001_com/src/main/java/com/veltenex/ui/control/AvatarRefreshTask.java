/*
 * Deferred avatar update handed to UserInfoManager.requestUserInfo by LikeConfirmBox. When run, it
 * reads the user's info and sets the avatar control's id only if the info was found and the popup
 * is still showing.
 */
package com.veltenex.ui.control;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.PopupController;

final class AvatarRefreshTask implements Runnable {
    private BBAvatarControl2 avatar;
    private int userId;
    private PopupController popup;

    /**
     * Only delegates; the byte argument is ignored.
     */
    AvatarRefreshTask(BBAvatarControl2 avatar, int userId, PopupController popup, byte unused) {
        this(avatar, userId, popup);
    }

    private AvatarRefreshTask(BBAvatarControl2 avatar, int userId, PopupController popup) {
        this.avatar = avatar;
        this.userId = userId;
        this.popup = popup;
    }

    @Override
    public final void run() {
        BBUserInfo user = UserInfoManager.getInstance().loadUserInfo(this.userId);
        if (user != null && this.popup.isShowing()) {
            this.avatar.setAvatarId(user.getAvatar());
        }
    }
}
