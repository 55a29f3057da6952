/*
 * Network result for a thread's like list: a list of Integer ids, the cursor start passed in by
 * the caller, and the thread id, with error code 0.
 */
package com.zalsabex.bars.event;

import com.veltenex.model.RequestId;

import java.util.List;

public class ThreadLikeListEvent extends NetworkEvent
{
    public final List<Integer> idListInfo;
    public final int cursorStart;
    public final long threadId;

    public ThreadLikeListEvent(RequestId requestId, List<Integer> idListInfo, int start, long threadId)
    {
        super(requestId);
        this.idListInfo = idListInfo;
        this.cursorStart = start;
        this.threadId = threadId;
    }
}
