/*
 * Resolves a page of a user's comments. The response lists comment ids, which become ObjectIds and
 * are fetched through GetCommentFromMultiplePostsRequest. Only when that request reports back does
 * user_comments_received fire, under the original request id and with the cursor start. An empty
 * answer is reported at once.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.CursorObjectEvent;
import com.zalsabex.bars.network.bar.GetCommentFromMultiplePostsRequest;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.List;

public class BTBarUserCommentsProcessor extends AbstractTCPProcessor {

    @Override
    public int getCommand() {
        return 99;
    }

    @Override
    public void processLogic(byte[] data, int index, int len) throws IOException {
        final ResponseCommentInfo info = ProtoCodec.CursorCodec.parseFrom(data, index, len,
                ResponseCommentInfo.class);
        // Errors are only logged; no event fires, so listeners get no reply for this request.
        if (info.error != null
                && info.error != 0) {
            ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(info.error) + ", code=" + info.error);
        } else {
            // A null list fires an empty result with cursor 0 straight away, without a second
            // request.
            if (info.comments == null)
                EventBus.fireEvent("user_comments_received", new CursorObjectEvent(new RequestId(info.requestid),
                        new ArrayList<ObjectId>(), 0), BusType.DEFAULT);
            else {
                List<ObjectId> objectIds = new ArrayList<ObjectId>();
                for (CommentInfo commentInfo : info.comments) {
                    // Each id keeps all four levels (bar, thread, post and comment), so every
                    // comment is fully addressed in the follow-up request.
                    ObjectId objectId = new ObjectId(commentInfo.barid,commentInfo.threadid,commentInfo.postid,commentInfo.commentid);
                    objectIds.add(objectId);
                }
                GetCommentFromMultiplePostsRequest request = new GetCommentFromMultiplePostsRequest(objectIds, new MainThreadSubscriber() {
                    @Override
                    public void onEvent(BusEvent event) {
                        // Other event types are ignored. The ids sent on are those the follow-up
                        // request returned, paired with the cursor start of the first response.
                        if (event instanceof CursorObjectEvent) {
                            CursorObjectEvent ev = (CursorObjectEvent) event;
                            EventBus.fireEvent("user_comments_received", new CursorObjectEvent(new RequestId(info.requestid),
                                    ev.objectIds, info.cursor.start), BusType.DEFAULT);
                        }
                    }
                });
                request.start();
            }
        }
    }
}
