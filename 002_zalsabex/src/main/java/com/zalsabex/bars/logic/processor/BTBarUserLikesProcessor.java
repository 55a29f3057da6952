/*
 * Resolves a page of threads a user has liked. The response's likes give bar and thread ids, and a
 * GetThreadInfoRequest is sent for those threads. Once it answers with a CursorEvent,
 * user_likes_received fires under the original request id. A null likes list is reported at once
 * as an empty page with cursor 0, and an error code is only logged.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.CursorEvent;
import com.zalsabex.bars.logic.event.CursorObjectEvent;
import com.zalsabex.bars.network.bar.GetThreadInfoRequest;
import com.zalsabex.bars.protocol.cmd.LikeInfo;
import com.zalsabex.bars.protocol.cmd.ResponseLikeInfo;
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

public class BTBarUserLikesProcessor extends AbstractTCPProcessor {

    @Override
    public int getCommand() {
        return 100;
    }

    @Override
    public void processLogic(byte[] data, int index, int len) throws IOException {
        final ResponseLikeInfo info = ProtoCodec.CursorCodec.parseFrom(data,
                index, len, ResponseLikeInfo.class);
        if (info.error != null && info.error != 0) {
            ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(info.error) + ", code=" + info.error);
        } else {
            if (info.likes == null) {
                EventBus.fireEvent("user_likes_received", new CursorObjectEvent(new RequestId(info.requestid), new ArrayList<ObjectId>(),
                        0), BusType.DEFAULT);
            } else {
                // These are two parallel lists: the thread ids feed the follow-up request, and the
                // (bar, thread) ObjectIds are what the final event carries.
                List<Long> threadIds = new ArrayList<Long>();
                final List<ObjectId> objectIds = new ArrayList<ObjectId>();
                for (LikeInfo likeInfo : info.likes) {
                    threadIds.add(likeInfo.threadid);
                    objectIds.add(new ObjectId(likeInfo.barid,likeInfo.threadid));
                }
                GetThreadInfoRequest request = new GetThreadInfoRequest(
                        new RequestId(), GetThreadInfoRequest.buildRequest(threadIds),new  MainThreadSubscriber() {
                    @Override
                    public void onEvent(BusEvent event) {
                        if(event instanceof CursorEvent) {
                            // The CursorEvent only signals completion and its contents are not
                            // read. The event carries the ids built from the likes, with the first
                            // response's cursor start.
                            EventBus.fireEvent("user_likes_received", new CursorObjectEvent(new RequestId(info.requestid), objectIds, info.cursor.start), BusType.DEFAULT);
                        }
                    }
                }
                );
                request.start();
            }
        }
    }

}
