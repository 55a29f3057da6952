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
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Processor for deleting a Like request.
 * @brief subclass of AbstractTCPProcessor
 *
 */
public class BTBarDeleteLikeProcessor extends AbstractTCPProcessor {

    /**
     * This function processes the CommonAck by the server.
     * @param pbuff buffer.
     * @param offset offset.
     * @param length length of the data.
     * @see AbstractTCPProcessor#processLogic(byte[], int, int)
     */
    @Override
    public void processLogic(byte[] pbuff, int offset, int length) throws IOException {
        // Decodes the whole CommonAck from the slice given by offset and length.
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(pbuff, offset, length, CommonAck.class);

        // Code 8 is handled like success, but the count drops only on code 0 or a null code.
        if (ack.error != null && ack.error != 0
                && ack.error != 8) {
            /* failed */
            ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)
                    + ", code=" + ack.error);
        } else {
            final RequestId requestId = new RequestId(ack.requestid);
            Object localContext = TCPBarNetworkRequest.removeContext(requestId);

            // Only a Long thread id context is handled; any other context posts nothing and leaves
            // the queue entry pending.
            if (localContext != null && localContext instanceof Long) {
                final long threadId = (Long) localContext;

                DBBarThreadInfo threadInfo = DatabaseManager.getInstance()
                        .getBarThreadDao().get(threadId);

                int barId = -1;
                if (threadInfo != null) {
                    barId = threadInfo.getBarId();
                    threadInfo.setLiked(DBBarThreadInfo.NOT_LIKED);
                    if (ack.error == null || ack.error == 0) {
                        threadInfo.setLikeCount(threadInfo.getLikeCount() - 1);
                    }

                    Integer[] oldList = threadInfo.getLikedUserIdList();
                    if (oldList != null && oldList.length > 0) {
                        final Integer token = UserSession.myUserId;

                        ArrayList<Integer> newList = new ArrayList<Integer>(
                                Arrays.asList(oldList));
                        // The cast selects remove(Object); without it remove(int) would drop the
                        // element at that index. Only the first occurrence is removed.
                        if (newList.remove((Object) token)) {
                            Integer[] userIdList = new Integer[newList.size()];
                            newList.toArray(userIdList);

                            threadInfo.setLikedUserIdList(userIdList);
                        }
                    }

                    DatabaseManager.getInstance().getBarThreadDao()
                            .save(threadInfo);
                }

                // remove the sending queue
                BTBarGeneralSendingQueue.getInstance().ack(requestId.getValue());

                // send the delete_like_received message back
                ThreadEvent event = new ThreadEvent(requestId, barId, threadId);
                // Posted through getInstance().post, not postOn DEFAULT as in the create-like ack.
                EventBus.getInstance().post("delete_like_received", event);
            }
        }
    }

    /**
     * Get the command for this processor. Command is for setting the group of actions for this processor.
     * @return the command in int.
     */
    public int getCommand() {
        return 82;
    }

}
