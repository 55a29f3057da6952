/*
 * On a successful member-info response, calls reloadMember on every post in mPostList and then
 * posts a BindDataRunnable to the EventLoop; failed responses change nothing.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.zalsabex.bars.data.BTBarPostInfo;
import com.zalsabex.bars.subscriber.BTBarEventFreeSubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon.OnEventType;
import com.veltenex.loop.EventLoop;
import com.veltenex.event.bus.network.ResponseEvent;

import java.util.Iterator;

/**
 * Reload the members of all posts on success
 *
 */
class BTBarPostsView$MemberInfoChangedSubscriber extends BTBarEventFreeSubscriber {
    final /* synthetic */ BTBarPostsView postsView;

    BTBarPostsView$MemberInfoChangedSubscriber(BTBarPostsView view, BTBarSubscriberCommon.OnEventType eventType) {
        super(eventType);
        this.postsView = view;
    }

    @Override
    public void onNetworkEvent(ResponseEvent event) {
        if (event.isSuccess()) {
            Iterator iterator = this.postsView.mPostList.iterator();

            // The loop leaves only after the last post is reloaded, so the runnable is queued
            // exactly once, after all reloads; with an empty list it is queued immediately.
            while (true) {
                if (!iterator.hasNext()) {
                    EventLoop.getInstance().post(new BTBarPostsView$MemberInfoChangedSubscriber$BindDataRunnable(this));
                    break;
                }

                BTBarPostInfo postInfo = (BTBarPostInfo)iterator.next();
                postInfo.reloadMember();
            }
        }

    }
}
