/*
 * Stores comments returned for a request that spans several posts and reports their full ids to
 * listeners in a CursorObjectEvent under get_comment_from_multiple_post. The reply is parsed with
 * WireHolder.wire rather than ProtoCodec. Every reply that parses is acked, and an error reply
 * posts an event built from the error code. handleTimeout reports an unanswered
 * RequestObjectInfoEx through fireNetworkErrorEvent.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.CursorObjectEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfoEx;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.proto.WireHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTBarGetCommentFromMultiplePostsProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] bytes, int offset, int length) throws IOException {
        ResponseCommentInfo resp = WireHolder
                .wire.parseFrom(bytes, offset, length, ResponseCommentInfo.class);
        RequestId requestId = new RequestId(resp.requestid);

        if (resp.error != null && resp.error != 0) {
            // comment request error
            Logger.logFormatted("Get Comment Info error, error code: %d", resp.error);
            // The error code is cast to int to match the event's error constructor, and no
            // comments are read on this path.
            CursorObjectEvent event = new CursorObjectEvent(requestId, (int) resp.error);
            ack(resp.requestid);
            EventBus2.getInstance().post("get_comment_from_multiple_post", event);
            return;
        }

        List<CommentInfo> commentInfoList = resp.comments;
        List<ObjectId> objectIdList = new ArrayList<>();
        // The event is built around objectIdList before any ids are added, and the loop below
        // fills that same list. The cursor value passed is 0 on this path.
        CursorObjectEvent event = new CursorObjectEvent(requestId,
                objectIdList, 0);

        if (commentInfoList != null && commentInfoList.size() > 0) {
            List<DBBarCommentInfo> commentModelList = new ArrayList<>(commentInfoList.size());
            for (CommentInfo commentInfo : commentInfoList) {
                // Comments without a bar id are skipped entirely: they are neither stored nor
                // listed in the event. Example: three comments, one with a null barid, give two
                // rows and two ObjectIds.
                if (commentInfo.barid != null) {
                    objectIdList.add(new ObjectId(commentInfo.barid, commentInfo.threadid, commentInfo.postid, commentInfo.commentid));
                    final DBBarCommentInfo commentModel = new DBBarCommentInfo(commentInfo.commentid);
                    commentModel.update(commentInfo);
                    commentModelList.add(commentModel);
                }
            }
            // If every comment was skipped, createOrUpdate receives an empty list.
            DatabaseManager.getInstance().getBarCommentDao().createOrUpdate(commentModelList);
            ack(resp.requestid);
            EventBus2.getInstance().post("get_comment_from_multiple_post", event);
        } else {
            ack(resp.requestid);
            EventBus2.getInstance().post("get_comment_from_multiple_post", event);
        }
    }

    @Override
    public int getCommand() {
        return 69;
    }

    @Override
    public void handleTimeout(byte[] bytes, int offset) throws IOException {
        RequestObjectInfoEx req = WireHolder.wire.parseFrom(bytes, 0, offset, RequestObjectInfoEx.class);
        fireNetworkErrorEvent("get_comment_from_multiple_post", new RequestId(req.requestid));
    }
}
