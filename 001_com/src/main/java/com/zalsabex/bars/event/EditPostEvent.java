/*
 * Bus event, with no request id, naming a post by its bar id, thread id and post id.
 */
package com.zalsabex.bars.event;

import com.veltenex.event.bus.BusEvent;

public class EditPostEvent extends BusEvent
{
	public final int barId;
	public final long threadId;
	public final long postId;
	
	public EditPostEvent(int barId, long threadId, long postId)
	{
		this.barId = barId;
		this.threadId = threadId;
		this.postId = postId;
	}
}
