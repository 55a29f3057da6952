/*
 * Network result naming a post by bar id, thread id and post id, with an optional author id, and
 * convertible to an ObjectId.
 */
package com.zalsabex.bars.event;

import com.zalsabex.bars.data.ObjectId;
import com.veltenex.model.RequestId;

public class PostEvent extends NetworkEvent
{
    public int barId;
    public long threadId;
    public long postId;
    public int authorId;
    
    public PostEvent(RequestId requestId, int barId, long threadId, long postId)
    {
        this(requestId, 0, barId, threadId, postId);
    }

    public PostEvent(RequestId requestId, int errorCode, int barId, long threadId, long postId)
    {
        // Without an author, the author id is -1.
        this(requestId, errorCode, barId, threadId, postId, -1);
    }
    public PostEvent(RequestId requestId, int errorCode, int barId, long threadId, long postId, int authorId)
    {
        super(requestId, errorCode, null);
        this.barId = barId;
        this.threadId = threadId;
        this.postId = postId;
        this.authorId = authorId;
    }

    /**
     * Passes authorId, barId, threadId, postId and -1L in that order; for example, PostEvent(id,
     * 7, 100L, 200L) gets error code 0 and author -1, and yields ObjectId(-1, 7, 100, 200, -1).
     */
    public ObjectId toObjectId() {
        return new ObjectId(authorId, barId, threadId, postId, -1L);
    }
}
