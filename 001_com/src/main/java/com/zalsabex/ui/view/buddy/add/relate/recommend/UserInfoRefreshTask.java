package com.zalsabex.ui.view.buddy.add.relate.recommend;

import com.veltenex.media.UserInfoManager;

final class UserInfoRefreshTask implements Runnable
{
    final RecommendBuddyItem owner;
    
    UserInfoRefreshTask(RecommendBuddyItem recommendBuddyItem)
    {
        super();
        owner = recommendBuddyItem;
    }

    @Override
    public final void run()
    {
        this.owner.userInfo = UserInfoManager.getInstance().getUserInfo(this.owner.extraInfo.getUserId());
        this.owner.refreshView();
    }
}
