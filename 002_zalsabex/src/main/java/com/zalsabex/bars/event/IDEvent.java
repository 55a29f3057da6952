/*
 * Bus event bundling a bar id, a thread id and a post id into one message whose fields cannot
 * change.
 */
package com.zalsabex.bars.event;

import com.veltenex.bus.event.BusEvent;

public class IDEvent extends BusEvent {
    public final int mBarId;
    public final long mThreadId;
    public final long mPostId;

    public IDEvent(final int barId, final long threadId, final long postId) {
        super();
        this.mBarId = barId;
        this.mThreadId = threadId;
        this.mPostId = postId;
    }
}
