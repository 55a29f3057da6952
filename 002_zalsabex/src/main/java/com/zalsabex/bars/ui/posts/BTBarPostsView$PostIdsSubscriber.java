/*
 * Forwards a non-timed-out ThreadPostListEvent to onPostIdsReceived on the posts view; a timed-out
 * response or an event of any other type instead calls onError with mLoadTypeTemp.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.event.ThreadPostListEvent;
import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.ResponseEvent;

class BTBarPostsView$PostIdsSubscriber extends BTBarEventFreeSubscriber {
    final /* synthetic */ BTBarPostsView postsView;

    BTBarPostsView$PostIdsSubscriber(BTBarPostsView view, BTBarSubscriberCommon.OnEventType eventType) {
        super(eventType);
        this.postsView = view;
    }

    @Override
    public void onNetworkEvent(ResponseEvent event) {
        if (event instanceof ThreadPostListEvent && !event.isTimeOut()) {
            ThreadPostListEvent postListEvent = (ThreadPostListEvent)event;
            this.postsView.onPostIdsReceived(postListEvent);
        } else {
            this.postsView.onError(this.postsView.mLoadTypeTemp);
        }

    }
}
