package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.event.ThreadEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarPostsView$19 extends EventSubscriber
{
    final BTBarPostsView outer;

    BTBarPostsView$19(final BTBarPostsView this$0) {
        super();
        this.outer = this$0;
    }
    
    public void onEvent(final BusEvent event) {
        // Only events for this thread stop the like timer; the timer may be null when no like is
        // pending.
        if (event instanceof ThreadEvent && ((ThreadEvent)event).threadId == this.outer.mThreadInfo.getThreadId() && this.outer.mLikeTimer != null) {
            this.outer.mLikeTimer.cancel();
        }
    }
}
