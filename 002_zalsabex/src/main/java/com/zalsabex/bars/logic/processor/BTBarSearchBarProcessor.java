/*
 * Converts a bar-search reply into a list of bar ObjectIds and publishes it under the request id.
 * A reply with a non-zero error code is logged and publishes nothing.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.SearchEvent;
import com.zalsabex.bars.protocol.cmd.ResponseObjidList;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class BTBarSearchBarProcessor extends AbstractTCPProcessor {
    public int getCommand() {
        return 6;
    }

    @Override
    public void processLogic(byte[] content, int offset, int length) throws IOException {
        ResponseObjidList response = ProtoCodec.cursorCodec.parseFrom(content, offset, length, ResponseObjidList.class);
        // Unlike the ack processors, error is compared to zero directly.
        if (response.error != 0) {
            ErrorLogger.logError("Resp error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
        } else {
            List<ObjectId> res = new ArrayList<ObjectId>();
            if (response.objids != null) {
                for (Long objid : response.objids) {
                    // Each Long id is narrowed with intValue to build a bar-only ObjectId.
                    res.add(new ObjectId(objid.intValue()));
                }
            }
            // Fires with an empty list when the reply has no ids, so a search with no results
            // still completes.
            EventBus.getInstance().fire("search_bar_received", new SearchEvent(response.requestid, res));
        }
    }
}
