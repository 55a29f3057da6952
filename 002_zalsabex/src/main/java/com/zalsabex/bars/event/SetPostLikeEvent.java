/*
 * Bus event for a like change on a post within a thread. It carries the thread and post ids, the
 * requested like setting and whether the post was liked before.
 */
package com.zalsabex.bars.event;

import com.veltenex.bus.event.BusEvent;

/**
 * 设置回复like
 */
public class SetPostLikeEvent extends BusEvent {
	public final long mThreadId;
	public final long mPostId;
	public final boolean mSetLike;
	public final boolean mLikedBefore;

	/**
	 * 构造函数
	 * 
	 * @param postId
	 *            回复ID
	 */
	public SetPostLikeEvent(final long threadId,final long postId, final boolean setlike,final boolean likedbefore) {
		super();
		mThreadId = threadId;
		mPostId = postId;
		mSetLike = setlike;
		mLikedBefore=likedbefore;
	}
}
