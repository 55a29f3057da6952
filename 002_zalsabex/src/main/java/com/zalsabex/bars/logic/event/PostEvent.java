/*
 * Network result event naming a post by its bar, thread and post ids, optionally with its author,
 * and able to turn these ids into an ObjectId.
 */
package com.zalsabex.bars.logic.event;

import com.zalsabex.bars.data.ObjectId;
import com.veltenex.model.RequestId;

public class PostEvent extends NetworkEvent {
    public int barId;
    public long threadId;
    public long postId;
    public int authorId;

    public PostEvent(RequestId id, int barId, long threadId,
                     long postId) {
        // When the caller does not know the author, authorId is set to -1.
        this(id, 0, barId, threadId, postId, -1);
    }

    public PostEvent(RequestId id, int errorCode, int barId, long threadId,
                     long postId) {
        this(id, errorCode, barId, threadId, postId, -1);
    }

    public PostEvent(RequestId id, int errorCode, int barId, long threadId,
                     long postId, int authorId) {
        super(id, errorCode, null);
        this.barId = barId;
        this.threadId = threadId;
        this.postId = postId;
        this.authorId = authorId;
    }

    public ObjectId toObjectId() {
        // The last slot, which the create-comment path fills with the comment id, is set to -1
        // because this event names no comment.
        return new ObjectId(authorId, barId, threadId, postId, -1L);
    }
}
