/*
 * Bus event holding a like count, the isLike flag stored as mLikedByUser, and a thread id, with no
 * request id.
 */
package com.zalsabex.bars.event;

import com.veltenex.event.bus.BusEvent;

public class PostLikeSuccessEvent extends BusEvent
{
    public final int mLikeCount;
    public final boolean mLikedByUser;
    public final long mThreadId;

    public PostLikeSuccessEvent(int likeCount, boolean isLike, long threadId)
    {
        mLikeCount = likeCount;
        mLikedByUser = isLike;
        mThreadId = threadId;
    }
}
