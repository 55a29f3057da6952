/*
 * Ends a pending comment deletion when a bus event carries an ObjectId for the thread on screen:
 * the delete-comment timer is cancelled and the overlay hidden. Null events, missing data, other
 * data types and other threads are ignored.
 */
package com.zalsabex.bars.ui.posts;

import com.zalsabex.bars.data.ObjectId;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarPostsView$DeleteCommentSubscriber extends EventSubscriber
{
    final BTBarPostsView outer;

    BTBarPostsView$DeleteCommentSubscriber(final BTBarPostsView postsView) {
        super();
        this.outer = postsView;
    }
    
    public void onEvent(final BusEvent event) {
        if (event != null && event.data != null && event.data instanceof ObjectId && ((ObjectId)event.data).getThreadId() == this.outer.mThreadInfo.getThreadId()) {
            this.outer.mDeleteCommentTimer.cancel();
            this.outer._hideOp();
        }
    }
}
