/*
 * Handles the common ack for creating a comment, getCommand 64. It needs the
 * CreateCommentExtraInfo saved with the request for the ids and the comment content; without that,
 * it posts create_comment with null data. On success it saves the comment, updates the parent
 * post's brief ids and count, and posts the comment's ObjectId. On error it posts the error code.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.network.bar.CreateCommentRequest.CreateCommentExtraInfo;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.manager.UserSession;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.Arrays;

public class BTBarCreateCommentProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] pkt, int offset, int length) throws IOException {
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(pkt, offset, length,
                CommonAck.class);
        RequestId requestId = new RequestId(ack.requestid);
        // The context is removed before the error check, so it is used up whether the ack
        // succeeded or not.
        Object context = TCPBarNetworkRequest.removeContext(requestId);
        if (!(context instanceof CreateCommentExtraInfo)) {
            // Error case, then we could not get extra data.
            EventBus.getInstance().post("create_comment", new NetworkEvent(requestId, null));
            return;
        }
        CreateCommentExtraInfo extraInfo = (CreateCommentExtraInfo) context;
        ObjectId ids = extraInfo.mIds;
        int barId = ids.getBarId();
        long threadId = ids.getThreadId();
        long postId = ids.getPostId();
        if (ack.error == null || ack.error == 0) {
            ErrorLogger.logError("Create comment processor Ack success, code=" + ack.error);
            // objid is unboxed into a long, so a success ack without objid throws, the base class
            // logs it, and nothing is posted.
            long commentId = ack.objid;
            DBBarCommentInfo info = new DBBarCommentInfo(commentId, barId,
                    threadId, postId, UserSession.currentUserId, extraInfo.mCommentProtoInfo);
            DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao().get(postId);
            if (postInfo != null) {
                Long[] commentIds = postInfo.getBriefCommentIds();
                if (commentIds != null && commentIds.length > 0) {
                    ArrayList<Long> relatedIds = new ArrayList<Long>(
                            Arrays.asList(commentIds));
                    relatedIds.add(commentId);
                    // When the list grows past three, the entry at index 1 is dropped: for
                    // example, [a, b, c] plus d becomes [a, c, d], keeping the first id and
                    // appending the newest.
                    if (relatedIds.size() > 3) {
                        relatedIds.remove(1);
                    }
                    // toArray fills commentIds in place when the new list has the same length,
                    // which happens after a removal; for one or two old ids it allocates a longer
                    // array.
                    postInfo.setBriefCommentIds(relatedIds.toArray(commentIds));
                } else {
                    Long[] relatedIds = new Long[] {commentId};
                    postInfo.setBriefCommentIds(relatedIds);
                }
                // The count rises by one each time, even when the brief list is capped.
                postInfo.setCommentCount(postInfo.getCommentCount() + 1);
                DatabaseManager.getInstance().getBarPostDao().save(postInfo);
            }
            // The comment row is saved whether or not the parent post is cached locally.
            DatabaseManager.getInstance().getBarCommentDao().save(info);
            EventBus.getInstance().post(
                    "create_comment",
                    new NetworkEvent(requestId, new ObjectId(UserSession.currentUserId,
                            barId, threadId, postId, commentId)));
        } else {
            ErrorLogger.logError("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);
            EventBus.getInstance().post("create_comment",
                    new NetworkEvent(requestId, ack.error, null));
        }
    }

    public int getCommand() {
        return 64;
    }
}
