/*
 * Runnable that refreshes an item's header from UserInfoManager's info for its userId, setting the
 * avatar id and the displayed user id and name.
 */
package com.zalsabex.buzz.ui.view;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;

final class UserInfoUpdater implements Runnable {
    final BTBuzzBaseItemView baseItemView;

    UserInfoUpdater(BTBuzzBaseItemView baseItemView) {
        this.baseItemView = baseItemView;
    }

    @Override
    public final void run() {
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(this.baseItemView.userId);
        this.baseItemView.avatarControl.setAvatarId(userInfo.getAvatar());
        this.baseItemView.postHeader.setUser(userInfo.getUserId(), userInfo.getDisplayName());
    }
}
