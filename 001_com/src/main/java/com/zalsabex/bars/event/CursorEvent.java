/*
 * Paged list of long ids, plus the start offset passed in by the caller.
 */
package com.zalsabex.bars.event;

import com.veltenex.model.RequestId;

import java.util.ArrayList;
import java.util.List;

public class CursorEvent extends LongIdsEvent
{
    public final int start;
    
    public CursorEvent(RequestId requestId, List<Long> idList, int start)
    {
        // No deleted ids are reported here: the deleted list is always a fresh empty list.
        super(requestId, idList, new ArrayList<Long>());
        this.start = start;
    }
}
