package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.event.ThreadEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarPostsView$20 extends EventSubscriber
{
    final BTBarPostsView outer;

    BTBarPostsView$20(final BTBarPostsView this$0) {
        super();
        this.outer = this$0;
    }
    
    public void onEvent(final BusEvent event) {
        if (event instanceof ThreadEvent) {
            final ThreadEvent threadEvent = (ThreadEvent)event;
            // Unlike the like handler, this one also requires a successful event before cancelling
            // the unlike timer.
            if (threadEvent.isSuccess() && threadEvent.threadId == this.outer.mThreadInfo.getThreadId() && this.outer.mDeleteLikeTimer != null) {
                this.outer.mDeleteLikeTimer.cancel();
            }
        }
    }
}
