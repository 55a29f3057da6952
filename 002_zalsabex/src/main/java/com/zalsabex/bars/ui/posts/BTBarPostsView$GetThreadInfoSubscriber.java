/*
 * Refreshes the view after thread info has been fetched. On success the thread info is reloaded,
 * and the action bar title is set from the reloaded thread; a failed reply changes nothing.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.ResponseEvent;

class BTBarPostsView$GetThreadInfoSubscriber extends BTBarEventUISubscriber
{
    final BTBarPostsView outer;

    BTBarPostsView$GetThreadInfoSubscriber(final BTBarPostsView postsView, final BTBarSubscriberCommon.OnEventType onEventType) {
        super(onEventType);
        this.outer = postsView;
    }
    
    @Override
    public void onNetworkEvent(final ResponseEvent event) {
        if (event.isSuccess()) {
            this.outer.mThreadInfo.forceReload();
            // The size check keeps get(0) from throwing on an empty list; only the first post is
            // reloaded before the list is rebound.
            if (this.outer.mPostList.size() > 0) {
                this.outer.mPostList.get(0).forceReload();
                this.outer.getListHost().bindData();
            }
            this.outer.m_actionBar.setTitle(this.outer.mThreadInfo.getTitle());
        }
    }
}
