/*
 * Network result event for a page of integer ids plus the cursor position where that page starts;
 * its error code is always 0.
 */
package com.zalsabex.bars.logic.event;

import com.veltenex.model.RequestId;

import java.util.ArrayList;

public class NetworkIntIdListEvent extends NetworkEvent {
    public NetworkIntIdListEvent(RequestId id, ArrayList<Integer> idList, int startCursor) {
        super(id);
        idListInfo = idList;
        cursorStart = startCursor;
    }

    public final ArrayList<Integer> idListInfo;
    public final int cursorStart;
}
