/*
 * Bus event holding a bar id, thread id and post id, the same three values EditPostEvent holds, in
 * a separate type.
 */
package com.zalsabex.bars.event;

import com.veltenex.event.bus.BusEvent;

public class IDEvent extends BusEvent
{
    public final int mBarId;
    public final long mThreadId;
    public final long mPostId;

    public IDEvent(int barId, long threadId, long postId)
    {
        mBarId = barId;
        mThreadId = threadId;
        mPostId = postId;
    }
}
