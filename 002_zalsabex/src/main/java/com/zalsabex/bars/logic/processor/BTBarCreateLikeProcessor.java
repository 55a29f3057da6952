package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.ThreadEvent;
import com.zalsabex.bars.manager.BTBarGeneralSendingQueue;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.manager.UserSession;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

/**
 * Processor for the ack of a like request.
 * @brief subclass of AbstractTCPProcessor
 *
 */
public class BTBarCreateLikeProcessor extends AbstractTCPProcessor {

    /**
     * This function processes the CommonAck by the server.
     * @param pbuff buffer.
     * @param offset offset.
     * @param length length of the data.
     * @see AbstractTCPProcessor#processLogic(byte[], int, int)
     */
    @Override
    public void processLogic(byte[] pbuff, int offset, int length) throws IOException {
        // The ack is decoded from the given slice of the buffer only, so offset and length must
        // mark one whole CommonAck.
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(pbuff, offset, length, CommonAck.class);

        // A null error, 0 and 2 all go down the success path; any other code is only logged and
        // leaves the sending queue and the stored context untouched.
        if (ack.error != null && ack.error != 0
                && ack.error != 2) {
            /* failed */
            ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)
                    + ", code=" + ack.error);
        } else {
            final RequestId requestId = new RequestId(ack.requestid);
            ErrorLogger.info("Create Like processor Ack success, code="
                    + ack.error);

            // The context is taken out of the map here, so a second ack with the same request id
            // finds nothing and does no more.
            Object localContext = TCPBarNetworkRequest.removeContext(requestId);
            // Only a Long context, the thread id, is handled; with any other context no event is
            // posted and the queue entry is not acked.
            if (localContext != null && localContext instanceof Long) {
                final long threadId = (Long) localContext;

                DBBarThreadInfo threadInfo = DatabaseManager.getInstance()
                        .getBarThreadDao().get(threadId);

                // Stays -1 in the event when the thread is not cached locally.
                int barId = -1;
                if (threadInfo != null) {
                    barId = threadInfo.getBarId();
                    threadInfo.setLiked(DBBarThreadInfo.LIKED);
                    // The count rises on code 0 or a null code; with code 2 the thread is marked
                    // liked but keeps its count.
                    if (ack.error == null || ack.error == 0) {
                        threadInfo.setLikeCount(threadInfo.getLikeCount() + 1);
                    }

                    Integer[] oldList = threadInfo.getLikedUserIdList();
                    Integer[] newList;
                    // Appends the current user without checking for an existing entry, so a
                    // repeated ack can list the same id twice.
                    if (oldList == null || oldList.length <= 0) {
                        newList = (new Integer[] { UserSession.myUserId });
                    } else {
                        newList = new Integer[oldList.length + 1];
                        System.arraycopy(oldList, 0, newList, 0, oldList.length);
                        newList[newList.length - 1] = UserSession.myUserId;
                    }
                    threadInfo.setLikedUserIdList(newList);

                    DatabaseManager.getInstance().getBarThreadDao()
                            .save(threadInfo);
                }

                // remove the sending queue
                BTBarGeneralSendingQueue.getInstance().ack(requestId.getValue());

                // send the create_like message back
                ThreadEvent event = new ThreadEvent(requestId, barId, threadId);
                // Posted on the DEFAULT bus, unlike the delete-like ack, which uses
                // EventBus.getInstance().post.
                EventBus.postOn("create_like", event, BusType.DEFAULT);
            }
        }
    }

    /**
     * Get the command for this processor. Command is for setting the group of actions for this processor.
     * @return the command in int.
     */
    public int getCommand() {
        return 80;
    }

}
