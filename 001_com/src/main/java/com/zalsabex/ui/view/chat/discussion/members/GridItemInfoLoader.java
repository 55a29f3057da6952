/*
 * Fills a member grid cell from the user info that UserInfoManager returns for the cell's userId.
 * The avatar gets the user id and the name view gets the display name.
 */
package com.zalsabex.ui.view.chat.discussion.members;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.media.UserInfoManager;

final class GridItemInfoLoader implements Runnable
{
    final BTDiscussionMemberBuddyItemHost.BTDiscussionMemberGridItemView item;

    GridItemInfoLoader(BTDiscussionMemberBuddyItemHost.BTDiscussionMemberGridItemView view)
    {
        this.item = view;
    }

    @Override
    public final void run()
    {
        BBUserInfo userinfo = UserInfoManager.getInstance().getUserInfo(this.item.userId);
        this.item.avatar.setUserId(userinfo.getUserId());
        this.item.nameView.setText(userinfo.getDisplayName());
    }
}
