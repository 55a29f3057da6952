/*
 * Network result naming a thread by its boxed bar id and thread id, with an author id that
 * defaults to -1.
 */
package com.zalsabex.bars.event;

import com.zalsabex.bars.data.ObjectId;
import com.veltenex.model.RequestId;

public class ThreadEvent extends NetworkEvent {
    public Integer barId;
    public Long threadId;
    public int authorId;

    public ThreadEvent(RequestId requestId, Integer barId, Long threadId) {
        this(requestId, barId, threadId, -1);
    }

    public ThreadEvent(RequestId requestId, Integer barId, Long threadId, int authorId) {
        super(requestId);
        this.barId = barId;
        this.threadId = threadId;
        this.authorId = authorId;
    }

    /**
     * Fills the last two slots with -1L; for example, ThreadEvent(id, 3, 50L) gets author -1 and
     * yields ObjectId(-1, 3, 50, -1, -1).
     */
    public ObjectId toObjectId() {
        return new ObjectId(authorId, barId, threadId, -1L, -1L);
    }
}
