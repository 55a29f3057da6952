/*
 * Final step of a load once member info arrives: failure reports an error and success lets the
 * view finish the requests and update its UI. Both paths read mLoadTypeTemp, so it must still hold
 * the load type that started the chain.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.ResponseEvent;

class BTBarPostsView$MemberInfoSubscriber extends BTBarEventFreeSubscriber
{
    final BTBarPostsView outer;

    BTBarPostsView$MemberInfoSubscriber(final BTBarPostsView postsView, final BTBarSubscriberCommon.OnEventType onEventType) {
        super(onEventType);
        this.outer = postsView;
    }
    
    @Override
    public void onNetworkEvent(final ResponseEvent event) {
        if (!event.isSuccess()) {
            this.outer.onError(this.outer.mLoadTypeTemp);
            return;
        }
        this.outer.finishedRequestsUpdateUI(this.outer.mLoadTypeTemp);
    }
}
