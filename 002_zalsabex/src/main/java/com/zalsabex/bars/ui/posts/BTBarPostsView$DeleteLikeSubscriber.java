/*
 * Cancels the pending delete-like timer when a thread event for the thread on screen arrives.
 * Unlike the create-like subscriber it also requires success, so a failed event leaves the timer
 * running.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.event.ThreadEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarPostsView$DeleteLikeSubscriber extends EventSubscriber
{
    final BTBarPostsView outer;

    BTBarPostsView$DeleteLikeSubscriber(final BTBarPostsView postsView) {
        super();
        this.outer = postsView;
    }
    
    public void onEvent(final BusEvent event) {
        if (event instanceof ThreadEvent) {
            final ThreadEvent threadEvent = (ThreadEvent)event;
            if (threadEvent.isSuccess() && threadEvent.threadId == this.outer.mThreadInfo.getThreadId() && this.outer.mDeleteLikeTimer != null) {
                this.outer.mDeleteLikeTimer.cancel();
            }
        }
    }
}
