/*
 * Saves comments returned for several posts at once and reports their ids. A nonzero error is
 * logged, acked and fired as a CursorObjectEvent holding the error code. On success each comment
 * that has a bar id becomes an ObjectId for the event and a DBBarCommentInfo row. The rows are
 * written in one createOrUpdate call, and then the request is acked and
 * get_comment_from_multiple_post is fired. A null or empty list still acks and fires, with no ids.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.CursorObjectEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfoEx;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.request.RequestId;
import com.veltenex.logging.Logger;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.proto.MessageParser;

import java.util.ArrayList;
import java.util.List;

public class BTBarGetCommentFromMultiplePostsProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] packet, int offset, int endIndex) {
        ResponseCommentInfo response = MessageParser.PARSER.parseFrom(packet, offset, endIndex, ResponseCommentInfo.class);
        RequestId requestId = new RequestId(response.requestid);

        if (response.error != null && response.error != 0) {
            // The boxed error is unboxed once here, so the log format and the event both use the
            // same int.
            int error = response.error;
            Logger.log("Get Comment Info error, error code: %d", error);
            CursorObjectEvent event = new CursorObjectEvent(requestId, error);

            this.ack(response.requestid);
            EventBus2.Instance().fire("get_comment_from_multiple_post", event);

        } else {
            List<CommentInfo> commentList = response.comments;

            // use commentIdList to collect the comment ids for the event
            List<ObjectId> commentIdList = new ArrayList<ObjectId>();
            // The event is built before the loop and wraps this same list, so ids added below show
            // up in the event. Its cursor argument is 0 on this path.
            CursorObjectEvent event = new CursorObjectEvent(requestId, commentIdList, 0);

            if (commentList != null && commentList.size() > 0) {
                // create list of comments for saving
                List<DBBarCommentInfo> commentsToSave = new ArrayList<DBBarCommentInfo>(commentList.size());

                // Just save the whole list of comments
                for (CommentInfo info : commentList) {
                    // Comments without a bar id are skipped entirely, neither saved nor listed.
                    // The event may therefore hold fewer ids than the reply had comments.
                    if (info.barid != null) {
                        commentIdList.add(new ObjectId(info.barid, info.threadid, info.postid, info.commentid));

                        // Each row is keyed by the comment id, and update then copies the reply's
                        // fields into it.
                        DBBarCommentInfo barComment = new DBBarCommentInfo(info.commentid);
                        barComment.update(info);
                        commentsToSave.add(barComment);
                    }
                }

                DatabaseManager.getInstance().getBarCommentDao().createOrUpdate(commentsToSave);
                this.ack(response.requestid);

                EventBus2.Instance().fire("get_comment_from_multiple_post",
                        event);
            } else {
                this.ack(response.requestid);
                EventBus2.Instance().fire("get_comment_from_multiple_post", event);
            }
        }
    }

    @Override
    public int getCommand() {
        return 69;
    }

    @Override
    public void handleTimeout(byte[] packet, int payloadLength) {
        // On timeout the sent RequestObjectInfoEx is parsed to recover the request id for the
        // error event.
        RequestObjectInfoEx requestObj = MessageParser.PARSER.parseFrom(packet, 0, payloadLength, RequestObjectInfoEx.class);
        fireNetworkErrorEvent("get_comment_from_multiple_post", new RequestId(requestObj.requestid));
    }

}
