/*
 * Network result splitting long ids into a valid list and a deleted list.
 */
package com.zalsabex.bars.event;

import com.veltenex.model.RequestId;

import java.util.List;

public class LongIdsEvent extends NetworkEvent
{
    public final List<Long> validIds;
    public final List<Long> deletedIds;
    
    public LongIdsEvent(RequestId requestId, List<Long> validIds, List<Long> deletedIds)
    {
        super(requestId);
        this.validIds = validIds;
        this.deletedIds = deletedIds;
    }
    
    /**
     * Error form: both lists are null, so readers must check getErrorCode() before touching them;
     * the data object is null too.
     */
    public LongIdsEvent(RequestId requestId, int errorCode) {
        super(requestId, errorCode, null);
        this.validIds = null;
        this.deletedIds = null;
    }
}
