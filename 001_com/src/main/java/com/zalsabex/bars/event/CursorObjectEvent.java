/*
 * Paged result of object ids with a start offset, with one constructor for failure and one for
 * success.
 */
package com.zalsabex.bars.event;

import com.zalsabex.bars.data.ObjectId;
import com.veltenex.model.RequestId;

import java.util.ArrayList;
import java.util.List;

public class CursorObjectEvent extends NetworkEvent {

    /**
     * Starts empty, so the error constructor leaves a readable empty list and a start of 0.
     */
    public List<ObjectId> objectIds = new ArrayList<ObjectId>();
    public int start;
    public CursorObjectEvent(RequestId requestId, int resultCode) {
        super(requestId, resultCode, null);
    }
    public CursorObjectEvent(RequestId requestId, List<ObjectId> objectIds, int start) {
        // Success path with error code 0 and no data; the given list replaces the empty default.
        super(requestId);
        this.objectIds = objectIds;
        this.start = start;
    }

}
