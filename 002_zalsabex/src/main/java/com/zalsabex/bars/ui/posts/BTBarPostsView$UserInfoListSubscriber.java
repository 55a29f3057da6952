/*
 * Load-chain step after user info arrives. Failure reports an error for the saved load type. On
 * success a non-empty list of full user ids leads on to a member-info request; a null or empty
 * list finishes the requests and updates the UI at once.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.ResponseEvent;

class BTBarPostsView$UserInfoListSubscriber extends BTBarEventFreeSubscriber
{
    final BTBarPostsView outer;

    BTBarPostsView$UserInfoListSubscriber(final BTBarPostsView postsView, final BTBarSubscriberCommon.OnEventType onEventType) {
        super(onEventType);
        this.outer = postsView;
    }
    
    @Override
    public void onNetworkEvent(final ResponseEvent event) {
        if (!event.isSuccess()) {
            this.outer.onError(this.outer.mLoadTypeTemp);
            return;
        }
        if (this.outer.mUserFullIdList != null && this.outer.mUserFullIdList.size() > 0) {
            this.outer.requestMemberInfo(this.outer.mUserFullIdList);
            return;
        }
        this.outer.finishedRequestsUpdateUI(this.outer.mLoadTypeTemp);
    }
}
