/*
 * Resolves a page of a user's posts. Post ids from the response become (bar, thread, post)
 * ObjectIds, and GetPostFromMultipleThreadsRequest is sent for them. When it answers with a
 * NetworkEvent, user_posts_received fires under the original request id with the first response's
 * cursor start. A null post list is reported at once as an empty page with cursor 0; an error code
 * is only logged and fires nothing.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.CursorObjectEvent;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.bar.GetPostFromMultipleThreadsRequest;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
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

public class BTBarUserPostsProcessor extends AbstractTCPProcessor {

    @Override
    public int getCommand() {
        return 98;
    }

    @Override
    public void processLogic(byte[] data, int index, int len) throws IOException {
        final ResponsePostInfo info = ProtoCodec.CursorCodec.parseFrom(data, index, len,
                ResponsePostInfo.class);
        if (info.error != null
                && info.error != 0) {
            ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(info.error) + ", code=" + info.error);
        } else {
            if (info.posts == null)
                EventBus.fireEvent("user_posts_received", new CursorObjectEvent(new RequestId(info.requestid), new ArrayList<ObjectId>()
                        , 0), BusType.DEFAULT);
            else {
                // The list is final so the callback can send it on unchanged; here the post id is
                // the last of three levels, where the comment processor uses four.
                final List<ObjectId> objectIds = new ArrayList<ObjectId>();
                for (PostInfo postInfo : info.posts) {
                    ObjectId objectId = new ObjectId(postInfo.barid,postInfo.threadid , postInfo.postid);
                    objectIds.add(objectId);
                }
                GetPostFromMultipleThreadsRequest request = new GetPostFromMultipleThreadsRequest(objectIds, new MainThreadSubscriber(){
                    @Override
                    public void onEvent(BusEvent event) {
                        // Any NetworkEvent counts as completion and its contents are not read. The
                        // ids sent on are therefore those built here, whatever the follow-up
                        // returned.
                        if(event instanceof NetworkEvent) {
                            EventBus.fireEvent("user_posts_received", new CursorObjectEvent(new RequestId(info.requestid), objectIds,info.cursor.start), BusType.DEFAULT);
                        }
                    }
                    }
                );
                request.start();
            }
        }
    }

}
