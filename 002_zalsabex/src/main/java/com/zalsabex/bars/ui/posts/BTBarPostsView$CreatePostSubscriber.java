/*
 * Adds a newly created post to the open thread when a successful post event for that thread
 * arrives. The post is appended and the list rebound only when the forward loading status is END;
 * otherwise the list is left unchanged.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.event.PostEvent;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.ui.persistentreminder.BTBarPersistentReminderBasePullRefreshListView;
import com.veltenex.event.bus.network.ResponseEvent;

class BTBarPostsView$CreatePostSubscriber extends BTBarEventUISubscriber
{
    final BTBarPostsView outer;

    BTBarPostsView$CreatePostSubscriber(final BTBarPostsView postsView, final BTBarSubscriberCommon.OnEventType onEventType) {
        super(onEventType);
        this.outer = postsView;
    }
    
    @Override
    public void onNetworkEvent(final ResponseEvent event) {
        // Failed replies and responses that are not post events are ignored.
        if (event.isSuccess() && event instanceof PostEvent) {
            final PostEvent postEvent = (PostEvent)event;
            if (postEvent.threadId == this.outer.mThreadInfo.getThreadId()) {
                if (this.outer.mLoadingForwardStatus == BTBarPersistentReminderBasePullRefreshListView.LoadingStatus.END) {
                    this.outer.mPostList.add(new BTBarPostInfo(postEvent.postId));
                    this.outer.getListHost().bindData();
                }
                // Like and comment counts are refreshed whether or not the post was appended.
                this.outer.updateLikeCommentCount();
            }
        }
    }
}
