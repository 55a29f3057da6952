/*
 * Network result event carrying a list of ObjectIds, keyed by a raw ByteString request id, with
 * error code 0.
 */
package com.zalsabex.bars.logic.event;

import com.zalsabex.bars.data.ObjectId;
import com.squareup.wire.ByteString;

import java.util.List;

public class SearchEvent extends NetworkEvent {
    public List<ObjectId> ids;

    public SearchEvent(ByteString id, List<ObjectId> ids) {
        super(id);
        this.ids = ids;
    }
}
