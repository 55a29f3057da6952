/*
 * Refresh callback for a group invitation cell: when run, it reloads the user from the cache and
 * rebinds the cell's invitation view, but only when the view's tag still equals the invitation's
 * user id.
 */
package com.zalsabex.ui.view.chat.cell.item;

import com.zalsabex.club.data.BBGroupInvitationItemInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;

final class GroupInvitationUpdater implements Runnable {
    final BBGroupInvitationItemInfo info;
    final GroupInvitationCell outerCell;

    GroupInvitationUpdater(GroupInvitationCell cell, BBGroupInvitationItemInfo info) {
        this.outerCell = cell;
        this.info = info;
    }

    @Override
    public final void run() {
        // only rebind if the view still shows the same user
        if(outerCell.invitationView.getTag().equals(info.getUserId())) {
            BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(info.getUserId());
            outerCell.bindUserInfo(userInfo);
        }
    }
}
