/*
 * Runs after a user-info request from the notification adapter completes, and updates a row's
 * avatar and name. Rows are recycled, so it first compares the row's tag with the requested user's
 * id and skips the update when the row now shows someone else.
 */
package com.zalsabex.club.ui.buzz.notification;

import com.zalsabex.club.data.buzz.BTClubBuzzMyMessageItem;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;

class BTClubBuzzNotificationView$BTClubBuzzNotificationAdapter$UserInfoLoadedTask implements Runnable
{
    final BTClubBuzzNotificationView$BTClubBuzzNotificationAdapter adapter;
    final BTClubBuzzNotificationItemView itemView;
    final BBUserInfo user;
    final BTClubBuzzMyMessageItem item;

    BTClubBuzzNotificationView$BTClubBuzzNotificationAdapter$UserInfoLoadedTask(
            BTClubBuzzNotificationView$BTClubBuzzNotificationAdapter adapter, BTClubBuzzNotificationItemView view,
            BBUserInfo u, BTClubBuzzMyMessageItem bTClubBuzzMyMessageItem)
    {
        super();
        this.adapter = adapter;
        itemView = view;
        user = u;
        item = bTClubBuzzMyMessageItem;
    }

    @Override
    public void run()
    {
        if(itemView.getTag().equals(user.getUserId()))
        {
            // Reads the info again from the manager instead of using the object captured when the
            // request was made.
            BBUserInfo user = UserInfoManager.getInstance().getUserInfo(item.getUserId());
            itemView.setAvatar(user.getAvatar());
            itemView.setUserName(user.getDisplayName());
        }
    }
}
