/*
 * When a post-deleted event matches this view's bar and thread, removes that post from the view
 * and then queues a BindDataRunnable on the EventLoop.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.event.IDEvent;
import com.veltenex.loop.EventLoop;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.AnyThreadSubscriber;

// post deleted event
class BTBarPostsView$PostRemovedSubscriber extends AnyThreadSubscriber {
    final /* synthetic */ BTBarPostsView postsView;
    BTBarPostsView$PostRemovedSubscriber(BTBarPostsView view) {
        this.postsView = view;
    }

    public void onEvent(BusEvent event) {
        if (event instanceof IDEvent) {
            IDEvent idEvent = (IDEvent)event;
            // Both bar id and thread id must match before mPostId is used, since post ids are only
            // checked within this thread.
            if (idEvent.mBarId == this.postsView.mThreadInfo.getBarId() && idEvent.mThreadId == this.postsView.mThreadInfo.getThreadId()) {
                this.postsView.deletePost(idEvent.mPostId);
                EventLoop.getInstance().post(new BTBarPostsView$PostRemovedSubscriber$BindDataRunnable(this));
            }
        }

    }
}
