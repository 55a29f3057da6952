/*
 * Handles the server's acknowledgement for deleting a comment. On success it takes the ObjectId
 * saved with the request, records the comment author's id on it and deletes the comment row. It
 * then recomputes the parent post's short list of preview comment ids, lowers the post's comment
 * count, acks and fires "delete_comment_received". On an error reply it only logs, and a timeout
 * re-reads the original DelObj request to report a network error.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.DelObj;
import com.veltenex.core.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.protocol.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class BTBarDeleteCommentProcessor extends AbstractTCPProcessor {

    @Override
    public int getCommand() {
        return 68;
    }

    @Override
    public void processLogic(byte[] buffer, int offset, int length)
            throws IOException {
        CommonAck obj = MessageParser.wire.parseFrom(buffer, offset, length,
                CommonAck.class);
        if (obj.error != null && obj.error != 0) {
            Logger.error("Ack error=" + ErrorMessages.getMessageForError(obj.error)
                    + ", code=" + obj.error);
        } else {
            RequestId requestId = new RequestId(obj.requestid);
            // removeContext takes the context out, so a second ack with the same request id finds
            // nothing and goes to the null branch.
            Object bodyData = TCPBarRequest.removeContext(requestId);
            if (bodyData != null && bodyData instanceof ObjectId) {
                ObjectId ids = (ObjectId) bodyData;
                long postId = ids.getPostId();
                long commentId = ids.getCommentId();
                // delete it in database
                DBBarCommentInfo commentInfo = DatabaseManager.getInstance()
                        .getBarCommentDao().get(commentId);
                ids.setUserId(commentInfo == null ? -1
                        : commentInfo.getUserId());

                DatabaseManager.getInstance().getBarCommentDao()
                        .delete(commentId);

                DBBarPostInfo postInfo = DatabaseManager.getInstance()
                        .getBarPostDao().get(postId);

                if (postInfo != null) {
                    Long[] oldBriefCommentIds = postInfo.getBriefCommentIds();
                    // The brief list is rebuilt only when the post already had one, but the
                    // comment count below is lowered either way.
                    if (oldBriefCommentIds != null
                            && oldBriefCommentIds.length > 0) {
                        HashSet<Long> briefCommentIds = new HashSet<Long>(
                                new ArrayList<Long>(
                                        Arrays.asList(oldBriefCommentIds)));
                        // The stored brief ids are merged with the first and last two comments
                        // still in the database, and the set drops duplicates.
                        Set<Long> originIds = DatabaseManager.getInstance()
                                .getBarCommentDao().getFirstAndLastTwoInDB(postId);
                        if (originIds != null) {
                            briefCommentIds.addAll(originIds);
                        }
                        briefCommentIds.remove(commentId);

                        ArrayList<Long> finalCommentIds = new ArrayList<Long>();
                        // With more than three candidates, the smallest id and then the two
                        // largest are kept. For example, {5, 9, 12, 20, 31} minus 12 gives [5, 31,
                        // 20]. Three or fewer are kept as they are, in set order.
                        if (briefCommentIds.size() > 3) {
                            ArrayList<Long> allThreeComments = new ArrayList<Long>(
                                    briefCommentIds);
                            Collections.sort(allThreeComments);
                            finalCommentIds.add(allThreeComments.get(0));
                            finalCommentIds.add(allThreeComments
                                    .get(allThreeComments.size() - 1));
                            finalCommentIds.add(allThreeComments
                                    .get(allThreeComments.size() - 2));
                        } else {
                            finalCommentIds.addAll(briefCommentIds);
                        }
                        postInfo.setBriefCommentIds(finalCommentIds
                                .toArray(new Long[finalCommentIds.size()]));
                    }

                    // One comment fewer is saved on the post together with the rebuilt brief list.
                    postInfo.setCommentCount(postInfo.getCommentCount() - 1);
                    DatabaseManager.getInstance().getBarPostDao()
                            .save(postInfo);
                }

                ack(obj.requestid);
                EventBus2.getInstance().fire("delete_comment_received",
                        new NetworkEvent(requestId, ids));
            } else {
                // Without a stored ObjectId the ack is still sent, and the event carries null
                // instead of ids.
                ack(obj.requestid);
                EventBus2.getInstance().fire("delete_comment_received",
                        new NetworkEvent(requestId, null));
            }

        }
    }

    @Override
    protected void handleTimeout(byte[] buffer, int length) throws IOException {
        // The timeout buffer holds the outgoing DelObj, not an ack, so it is parsed from offset 0
        // to get the request id for the error event.
        DelObj obj = MessageParser.wire.parseFrom(buffer, 0, length, DelObj.class);
        fireNetworkErrorEvent("delete_comment_received", new RequestId(
                obj.requestid));
    }
}
