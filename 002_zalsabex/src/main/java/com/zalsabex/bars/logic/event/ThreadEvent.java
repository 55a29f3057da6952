/*
 * Network result event naming a thread by bar id and thread id, optionally with its author, and
 * convertible to an ObjectId.
 */
package com.zalsabex.bars.logic.event;

import com.zalsabex.bars.data.ObjectId;
import com.veltenex.model.RequestId;

public class ThreadEvent extends NetworkEvent {
    public Integer barId;
    public Long threadId;
    public int authorId;

    public ThreadEvent(RequestId id, Integer barId, Long threadId) {
        // When the author is unknown, authorId is set to -1.
        this(id, barId, threadId, -1);
    }

    public ThreadEvent(RequestId id, Integer barId, Long threadId,
                       int authorId) {
        super(id);
        this.barId = barId;
        this.threadId = threadId;
        this.authorId = authorId;
    }

    public ObjectId toObjectId() {
        // The post and comment slots are filled with -1L, since a thread event names neither.
        return new ObjectId(authorId, barId, threadId, -1L, -1L);
    }
}
