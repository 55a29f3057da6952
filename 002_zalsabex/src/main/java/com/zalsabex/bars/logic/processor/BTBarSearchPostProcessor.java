/*
 * Converts a post-search reply into ObjectIds that each carry bar, thread and post ids, and
 * publishes them as search_post_received. A reply with a non-zero error code is logged instead and
 * publishes nothing.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.SearchEvent;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class BTBarSearchPostProcessor extends AbstractTCPProcessor {
    public int getCommand() {
        return 53;
    }

    @Override
    public void processLogic(byte[] content, int offset, int length) throws IOException {
        ResponsePostInfo response = ProtoCodec.cursorCodec.parseFrom(content, offset, length, ResponsePostInfo.class);
        // A non-zero code is logged, and no event follows for this request id.
        if (response.error != 0) {
            ErrorLogger.logError("Resp error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
        } else {
            List<ObjectId> res = new ArrayList<ObjectId>();
            if (response.posts != null) {
                for (PostInfo post : response.posts) {
                    // The three-part ObjectId keeps each post addressable within its bar and
                    // thread.
                    res.add(new ObjectId(post.barid, post.threadid, post.postid));
                }
            }
            // A null post list still fires, with an empty result.
            EventBus.getInstance().fire("search_post_received", new SearchEvent(response.requestid, res));
        }
    }
}
