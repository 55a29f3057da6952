/*
 * Refreshes a contact cell's name and avatar from the user info manager, looking the user up by
 * the id of the info object it was built with.
 */
package com.zalsabex.ui.view.chat.cell.view;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;

final class ContactInfoRunnable implements Runnable {
    final BBContactItemUIView view;
    final BBUserInfo info;

    ContactInfoRunnable(BBContactItemUIView view, BBUserInfo info) {
        this.view = view;
        this.info = info;
    }

    public final void run() {
        // Only the id of the captured info is used, so the cell shows whatever the manager holds
        // when this runs.
        BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(this.info.getUserId().intValue());
        view.nameView.setText(userInfo.getDisplayName());
        view.avatar.setPublicAvatarType(userInfo.isService());
        view.avatar.setAvatarId(userInfo.getAvatar());
    }
}
