/*
 * When a thread event for the thread on screen arrives, hides the progress overlay and finishes
 * the hosting activity, closing this screen. Null events, other types and other threads are
 * ignored.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.event.ThreadEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarPostsView$DeleteThreadSubscriber extends EventSubscriber
{
    final BTBarPostsView outer;

    BTBarPostsView$DeleteThreadSubscriber(final BTBarPostsView postsView) {
        super();
        this.outer = postsView;
    }
    
    public void onEvent(final BusEvent event) {
        if (event != null && event instanceof ThreadEvent && ((ThreadEvent)event).threadId == this.outer.mThreadInfo.getThreadId()) {
            this.outer._hideOp();
            this.outer.getActivity().finish();
        }
    }
}
