/*
 * Bus event holding a thread id, a post id, the requested like state and the prior like state, all
 * final and with no request id.
 */
package com.zalsabex.bars.event;

import com.veltenex.event.bus.BusEvent;

public class SetPostLikeEvent extends BusEvent
{
    public final long mThreadId;
    public final long mPostId;
    public final boolean mSetLike;
    public final boolean mLikedBefore;

    public SetPostLikeEvent(long threadId, 
            long postId,
            boolean setLike,
            boolean likedBefore)
    {
        mThreadId = threadId;
        mPostId = postId;
        mSetLike = setLike;
        mLikedBefore = likedBefore;
    }
}
