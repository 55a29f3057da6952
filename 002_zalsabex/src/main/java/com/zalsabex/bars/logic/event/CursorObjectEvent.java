/*
 * Network result event for one cursor page of ObjectId entries, with the position at which the
 * page starts.
 */
package com.zalsabex.bars.logic.event;

import com.zalsabex.bars.data.ObjectId;
import com.veltenex.model.RequestId;

import java.util.List;

public class CursorObjectEvent extends NetworkEvent {
    public List<ObjectId> objectIds;
    public int start;

    public CursorObjectEvent(RequestId id, List<ObjectId> objectIds, int start) {
        super(id);
        this.objectIds = objectIds;
        this.start = start;
    }

    /**
     * The failure form leaves objectIds null and start 0.
     */
    public CursorObjectEvent(RequestId id, int errorCode) {
        super(id, errorCode, null);
    }
}
