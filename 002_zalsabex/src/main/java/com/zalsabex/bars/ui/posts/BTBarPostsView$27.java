package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.event.ThreadEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarPostsView$27 extends EventSubscriber
{
    final BTBarPostsView outer;

    BTBarPostsView$27(final BTBarPostsView this$0) {
        super();
        this.outer = this$0;
    }
    
    public void onEvent(final BusEvent event) {
        // When this thread is reported deleted the screen closes, since nothing remains to show.
        if (event != null && event instanceof ThreadEvent && ((ThreadEvent)event).threadId == this.outer.mThreadInfo.getThreadId()) {
            this.outer._hideOp();
            this.outer.getActivity().finish();
        }
    }
}
