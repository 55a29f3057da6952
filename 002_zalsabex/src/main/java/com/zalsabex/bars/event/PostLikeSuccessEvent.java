/*
 * Bus event reporting a successful like: the like count, whether the user has liked the item, and
 * the thread id.
 */
package com.zalsabex.bars.event;

import com.veltenex.bus.event.BusEvent;

/**
 * like成功
 */
public class PostLikeSuccessEvent extends BusEvent {
	public final int mLikeCount;
	public final boolean mLikedByUser;
	public final long mThreadId;

	/**
	 * 构造函数
	 */
	public PostLikeSuccessEvent(final int likeCount,final boolean likedByUser,final long threadId) {
		super();
		mLikeCount = likeCount;
		mLikedByUser = likedByUser;
		mThreadId = threadId;
	}
}
