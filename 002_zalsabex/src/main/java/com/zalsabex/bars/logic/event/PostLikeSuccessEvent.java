/*
 * Immutable bus event carrying a like count and a flag telling whether the user has liked the
 * item.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.event.bus.BusEvent;

public class PostLikeSuccessEvent extends BusEvent
{
	public final int mLikeCount;
	public final boolean mLikedByUser;
	
	public PostLikeSuccessEvent(int likeCount, boolean likeByUser)
	{
		mLikeCount = likeCount;
		mLikedByUser = likeByUser;
	}
	
}
