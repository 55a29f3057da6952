/*
 * Response event identifying a post by bar, thread and post id, plus an author id. The shorter
 * constructors default the result to 0 and the author to -1, and toObjectId packs these values
 * into an ObjectId.
 */
package com.zalsabex.bars.event;

import com.zalsabex.bars.data.ObjectId;
import com.veltenex.network.RequestId;

public class PostEvent extends NetworkEvent {
	public int barId;
	public long threadId;
	public long postId;
	public int authorId;

	public PostEvent(final RequestId requestId, final int barId, final long threadId, final long postId) {
		// With no author known, authorId becomes -1, and toObjectId passes that value on
		// unchanged.
		this(requestId, 0, barId, threadId, postId, -1);
	}

	public PostEvent(final RequestId requestId, final int result, final int barId, final long threadId, final long postId) {
		this(requestId, result, barId, threadId, postId, -1);
	}

	public PostEvent(final RequestId requestId, final int result, final int barId, final long threadId, final long postId, final int authorId) {
		super(requestId, result, null);
		this.barId = barId;
		this.threadId = threadId;
		this.postId = postId;
		this.authorId = authorId;
	}

	public ObjectId toObjectId() {
		return new ObjectId(authorId, barId, threadId, postId, -1);
	}
}
