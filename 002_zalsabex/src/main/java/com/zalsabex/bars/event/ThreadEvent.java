/*
 * Response event naming a thread by its boxed bar and thread ids, with the author id defaulting to
 * -1. toObjectId fills both the post id and the last ObjectId argument with -1.
 */
package com.zalsabex.bars.event;

import com.zalsabex.bars.data.ObjectId;
import com.veltenex.network.RequestId;

public class ThreadEvent extends NetworkEvent {
	public Long threadId;
	public Integer barId;
	public int authorId;

	public ThreadEvent(final RequestId requestId, final Integer barId, final Long threadId) {
		this(requestId, barId, threadId, -1);
	}

	public ThreadEvent(final RequestId requestId, final Integer barId, final Long threadId, final int authorId) {
		super(requestId);
		this.barId = barId;
		this.threadId = threadId;
		this.authorId = authorId;
	}

	public ObjectId toObjectId() {
		return new ObjectId(authorId, barId, threadId, -1, -1);
	}
}
