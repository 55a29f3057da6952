package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.data.ObjectId;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarPostsView$26 extends EventSubscriber
{
    final BTBarPostsView outer;

    BTBarPostsView$26(final BTBarPostsView this$0) {
        super();
        this.outer = this$0;
    }
    
    public void onEvent(final BusEvent event) {
        // Only delete events for this thread stop the timer and the overlay.
        if (event != null && event.data != null && event.data instanceof ObjectId && ((ObjectId)event.data).getThreadId() == this.outer.mThreadInfo.getThreadId()) {
            this.outer.mDeleteCommentTimer.cancel();
            this.outer._hideOp();
        }
    }
}
