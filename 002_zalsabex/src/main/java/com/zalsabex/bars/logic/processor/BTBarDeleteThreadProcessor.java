package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.logic.event.ThreadEvent;
import com.zalsabex.bars.network.TCPBarNetworkRequest;
import com.zalsabex.bars.network.bar.GetBarInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

/**
 * Processor for deleting a thread request.
 * @brief subclass of AbstractTCPProcessor
 *
 */
public class BTBarDeleteThreadProcessor extends AbstractTCPProcessor {

    /**
     * This function processes the CommonAck by the server.
     * @param pbuff buffer.
     * @param offset offset.
     * @param length length of the data.
     * @see AbstractTCPProcessor#processLogic(byte[], int, int)
     */
    @Override
    public void processLogic(byte[] pbuff, int offset, int length) throws IOException {
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(pbuff, offset, length, CommonAck.class);

        if (ack.error != null && ack.error != 0) {
            /* failed */
            ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error)
                    + ", code=" + ack.error);
        } else {
            final RequestId requestId = new RequestId(ack.requestid);

            // Only removed on success; a failed ack leaves the context stored.
            Object data = TCPBarNetworkRequest.removeContext(requestId);
            if (data != null && data instanceof ObjectId) {
                ObjectId thread = (ObjectId) data;
                int barId = thread.getBarId();
                long threadId = thread.getThreadId();

                /* request the bar info again */
                new GetBarInfoRequest(barId).start();

                {
                    // The author is read and the event posted before the logical delete below, so
                    // handlers may still see the thread row.
                    DBBarThreadInfo targetThreadInfo = DatabaseManager.getInstance().getBarThreadDao()
                            .get(threadId);
                    int targetUserId = targetThreadInfo == null ? -1 : targetThreadInfo.getUserId();

                    EventBus.getInstance().post("delete_thread_received",
                            new ThreadEvent(requestId, barId, threadId, targetUserId));
                }

                DatabaseManager.getInstance().getBarThreadDao()
                        .logicDelete(threadId);
            }
        }
    }

    /**
     * Get the command for this processor. Command is for setting the group of actions for this processor.
     * @return the command in int.
     */
    public int getCommand() {
        return 33;
    }

}
