/*
 * Handles the server's acknowledgement for removing the current user's like from a thread. The
 * request context holds the thread id. The cached thread is marked not liked, its like count
 * lowered and the user taken out of its liked-user list. The sending queue and session toggle are
 * then cleared, fresh thread info is requested and "delete_like_received" is fired. Error 8 is
 * handled like success except that the like count stays unchanged, and other errors are only
 * logged.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.ThreadEvent;
import com.zalsabex.bars.manager.BTBarGeneralSendingQueue;
import com.zalsabex.bars.manager.BTBarSessionManager;
import com.zalsabex.bars.network.DeleteLikeRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.DelObj;
import com.veltenex.account.CurrentUser;
import com.veltenex.core.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.protocol.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

public class BTBarDeleteLikeProcessor extends AbstractTCPProcessor {

    @Override
    public int getCommand() {
        return 82;
    }

    @Override
    public void processLogic(byte[] buffer, int offset, int length)
            throws IOException {
        CommonAck obj = MessageParser.wire.parseFrom(buffer, offset, length,
                CommonAck.class);

        // Errors other than 8 skip everything else, including the ack and the event.
        if (obj.error != null && obj.error != 0 && obj.error != 8) {
            Logger.error("Ack error=" + ErrorMessages.getMessageForError(obj.error)
                    + ", code=" + obj.error);
        } else {
            RequestId requestId = new RequestId(obj.requestid);
            Object bodyData = DeleteLikeRequest.removeContext(requestId); // ThreadId
            // If no Long thread id was stored, nothing is acked and no event fires.
            if (bodyData != null && bodyData instanceof Long) {
                long threadId = (Long) bodyData;
                DBBarThreadInfo threadInfo = DatabaseManager.getInstance()
                        .getBarThreadDao().get(threadId);
                // Stays -1 in the event when the thread is not cached.
                int barId = -1;
                if (threadInfo != null) {
                    barId = threadInfo.getBarId();
                    threadInfo.setLiked(DBBarThreadInfo.NOT_LIKED);
                    // Only a clean success lowers the count, while error 8 still clears the like
                    // flag and user list. A count of 5 becomes 4 on success and stays 5 on error
                    // 8.
                    if (obj.error == null || obj.error == 0) {
                        threadInfo.setLikeCount(threadInfo.getLikeCount() - 1);
                    }

                    Integer[] oldLikedUserIdList = threadInfo
                            .getLikedUserIdList();
                    if (oldLikedUserIdList != null
                            && oldLikedUserIdList.length > 0) {
                        ArrayList<Integer> likedUserIdList = new ArrayList<Integer>(
                                Arrays.asList(oldLikedUserIdList));
                        // remove(Object) drops only the first matching id and returns false when
                        // the id is absent, in which case the stored array is left as it is.
                        if (likedUserIdList
                                .remove(CurrentUser.userId)) {
                            Integer[] newLikedUserIdList = new Integer[likedUserIdList
                                    .size()];
                            likedUserIdList.toArray(newLikedUserIdList);
                            threadInfo
                                    .setLikedUserIdList(newLikedUserIdList);
                        }
                    }

                    DatabaseManager.getInstance().getBarThreadDao()
                            .save(threadInfo);
                }

                // These steps run whether or not the thread was cached.
                BTBarGeneralSendingQueue.getInstance().ack(requestId.getValue());

                BTBarSessionManager.getInstance().clearThreadLikeToggled(
                        threadId);

                // fetch updated thread info for user
                GetThreadInfoRequest threadRequest = new GetThreadInfoRequest(
                        GetThreadInfoRequest.buildRequest(Arrays
                                .asList(threadId)));
                threadRequest.start();

                ack(obj.requestid);
                EventBus2.getInstance().fire(
                        "delete_like_received",
                        new ThreadEvent(requestId, barId,
                                threadId));
            }
        }
    }

    @Override
    protected void handleTimeout(byte[] buffer, int length) throws IOException {
        // The buffer is the original DelObj request, parsed from offset 0 to get the request id
        // for the network error event.
        DelObj obj = MessageParser.wire.parseFrom(buffer, 0, length, DelObj.class);
        fireNetworkErrorEvent("delete_like_received", new RequestId(
                obj.requestid));
    }

}
