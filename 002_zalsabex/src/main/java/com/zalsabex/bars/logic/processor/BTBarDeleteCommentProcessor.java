package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarCommentInfo;
import com.zalsabex.bars.orm.bean.DBBarPostInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Processor for deleting a reply post request.
 * @brief subclass of AbstractTCPProcessor
 *
 */
public class BTBarDeleteCommentProcessor extends AbstractTCPProcessor {

    /**
     * This function processes the CommonAck by the server.
     * @param pbuff buffer.
     * @param offset offset.
     * @param length length of the data.
     * @see AbstractTCPProcessor#processLogic(byte[], int, int)
     */
    @Override
    public void processLogic(byte[] pbuff, int offset, int length) throws IOException {
        // Any nonzero error is only logged, and the context stays in the map.
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(pbuff, offset, length, CommonAck.class);

        if (ack.error != null && ack.error != 0) {
            /* failed */
            ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)
                    + ", code=" + ack.error);
        } else {
            final RequestId requestId = new RequestId(ack.requestid);

            // Removing the context makes a repeated ack a no-op apart from the null-data event.
            Object data = TCPBarNetworkRequest.removeContext(requestId);

            if (data != null && data instanceof ObjectId) {
                ObjectId thread = (ObjectId) data;
                final long postId = thread.getPostId();
                final long commentId = thread.getCommentId();

                {
                    // The comment's author is read before the delete, because it cannot be looked
                    // up afterwards; -1 means the comment was not cached.
                    DBBarCommentInfo targetCommentInfo = DatabaseManager.getInstance().getBarCommentDao()
                            .get(commentId);
                    int targetUserId = targetCommentInfo == null ? -1 : targetCommentInfo.getUserId();
                    thread.setUserId(targetUserId);

                    DatabaseManager.getInstance().getBarCommentDao()
                            .delete(commentId);
                }

                /*
                 * update the comment index information in postInfo
                 */
                DBBarPostInfo postInfo = DatabaseManager.getInstance().getBarPostDao()
                        .get(postId);
                if (postInfo != null) {
                    Long[] indexList = postInfo.getBriefCommentIds();
                    // The brief list is rebuilt only if it had entries, but the comment count
                    // below drops either way.
                    if (indexList != null && indexList.length > 0) {
                        HashSet<Long> ids = new HashSet<Long>(
                                new ArrayList<Long>(Arrays.asList(indexList)));

                        /*
                         * merge in the first and last two comments still in
                         * the database, so the brief list can be refilled
                         * after the deletion.
                         */
                        Set<Long> firstTwoList = DatabaseManager.getInstance().getBarCommentDao()
                                .getFirstAndLastTwoInDB(postId);
                        // The set merges the old brief ids with those still stored, so no id
                        // appears twice.
                        if (firstTwoList != null)
                            ids.addAll(firstTwoList);

                        /* remove the deleted one */
                        ids.remove(commentId);

                        // truncate to the first one and the last two
                        List<Long> newBriefList = new ArrayList<Long>();
                        // Keeps the smallest id and the two largest. Example: ids {3,5,8,9,12}
                        // give [3,12,9]. Three ids or fewer are kept in the set's own order.
                        if (ids.size() > 3) {
                            List<Long> sortedList = new ArrayList<Long>(ids);
                            Collections.sort(sortedList);

                            newBriefList.add(sortedList.get(0));

                            newBriefList
                                    .add(sortedList.get(sortedList.size() - 1));

                            newBriefList
                                    .add(sortedList.get(sortedList.size() - 2));
                        } else {
                            newBriefList.addAll(ids);
                        }

                        Long[] newList = new Long[newBriefList.size()];
                        newBriefList.toArray(newList);

                        postInfo.setBriefCommentIds(newList);
                    }
                    // There is no floor at zero, so a count already at 0 becomes -1.
                    postInfo.setCommentCount(postInfo.getCommentCount() - 1);
                    DatabaseManager.getInstance().getBarPostDao()
                            .save(postInfo);
                }

                EventBus.getInstance().post("delete_comment_received",
                        new NetworkEvent(requestId, thread));
            } else {
                // Listeners still get a reply when the context is missing, with null data.
                EventBus.getInstance().post("delete_comment_received",
                        new NetworkEvent(requestId, null));
            }
        }
    }

    /**
     * Get the command for this processor. Command is for setting the group of actions for this processor.
     * @return the command in int.
     */
    public int getCommand() {
        return 68;
    }

}
