/*
 * Immutable bus event carrying a bar, thread and post id; the processors here pass -1 for thread
 * and post.
 */
package com.zalsabex.bars.logic.event;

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
