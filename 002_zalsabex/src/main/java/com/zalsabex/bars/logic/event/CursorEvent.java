/*
 * Network result event for one page of a cursor-paged list of long ids.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.model.RequestId;

import java.util.List;

public class CursorEvent extends NetworkEvent {
    public List<Long> ids;
    public int start;

    public CursorEvent(RequestId id, List<Long> ids, int start) {
        super(id);
        this.ids = ids;
        this.start = start;
    }

    /**
     * The failure form leaves ids null and start 0, so subscribers check the error code before
     * reading them.
     */
    public CursorEvent(RequestId id, int errorCode) {
        super(id, errorCode, null);
    }
}
