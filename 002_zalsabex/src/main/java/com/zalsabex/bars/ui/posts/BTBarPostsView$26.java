package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.data.ObjectId;
import com.veltenex.bus.core.Event;
import com.veltenex.bus.core.EventHandler;

class BTBarPostsView$26 extends EventHandler
{
    final BTBarPostsView outer;

    BTBarPostsView$26(final BTBarPostsView this$0) {
        super();
        this.outer = this$0;
    }
    
    public void onEvent(final Event event) {
        // Only delete events for this thread stop the timer and the overlay.
        if (event != null && event.data != null && event.data instanceof ObjectId && ((ObjectId)event.data).getThreadId() == this.outer.mThreadInfo.getThreadId()) {
            this.outer.mDeleteCommentTimer.cancel();
            this.outer._hideOp();
        }
    }
}
