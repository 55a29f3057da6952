/*
 * Search result carrying a list of ObjectIds with error code 0; it is built from a j id, so
 * construction may throw UnsupportedEncodingException.
 */
package com.zalsabex.bars.event;

import com.zalsabex.bars.data.ObjectId;

import d.j;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class SearchEvent extends NetworkEvent {

    public List<ObjectId> ids;
    public SearchEvent(j requestId, List<ObjectId> ids)
            throws UnsupportedEncodingException {
        super(requestId);
        this.ids = ids;
    }

}
