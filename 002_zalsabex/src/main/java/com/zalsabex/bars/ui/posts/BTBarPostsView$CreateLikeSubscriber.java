/*
 * Cancels the view's pending like timer when a thread event for the thread on screen arrives on
 * the bus; other event types, other threads or a null timer leave it untouched.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.event.ThreadEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarPostsView$CreateLikeSubscriber extends EventSubscriber
{
    final BTBarPostsView outer;

    BTBarPostsView$CreateLikeSubscriber(final BTBarPostsView postsView) {
        super();
        this.outer = postsView;
    }
    
    public void onEvent(final BusEvent event) {
        if (event instanceof ThreadEvent && ((ThreadEvent)event).threadId == this.outer.mThreadInfo.getThreadId() && this.outer.mLikeTimer != null) {
            this.outer.mLikeTimer.cancel();
        }
    }
}
