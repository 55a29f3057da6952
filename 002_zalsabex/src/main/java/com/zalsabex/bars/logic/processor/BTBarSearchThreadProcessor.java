/*
 * Converts a thread-search reply into ObjectIds that each carry a bar and thread id, and fires
 * search_thread_received with them under the request id. A reply with a non-zero error code is
 * logged and nothing is published.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.SearchEvent;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class BTBarSearchThreadProcessor extends AbstractTCPProcessor {
    public int getCommand() {
        return 37;
    }

    @Override
    public void processLogic(byte[] content, int offset, int length) throws IOException {
        ResponseThreadInfo response = ProtoCodec.cursorCodec.parseFrom(content, offset, length,
                ResponseThreadInfo.class);

        // A non-zero code is only logged, and waiting listeners receive no event.
        if (response.error != 0) {
            ErrorLogger.logError("Resp error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
        } else {
            List<ObjectId> res = new ArrayList<ObjectId>();
            if (response.threads != null) {
                for (ThreadInfo thread : response.threads) {
                    // The two-part ObjectId identifies a thread within its bar.
                    res.add(new ObjectId(thread.barid, thread.threadid));
                }
            }
            // Fires even when threads is null, with an empty result list.
            EventBus.getInstance().fire("search_thread_received", new SearchEvent(response.requestid, res));
        }
    }
}
