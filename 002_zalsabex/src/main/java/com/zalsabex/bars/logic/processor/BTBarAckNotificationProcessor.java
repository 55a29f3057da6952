/*
 * Handles the common ack for getCommand 12. On success it counts the bar notifications stored
 * under the ack's request id and sets their view status to 0. It then adds that count to the
 * bar-notification unread counter and posts ack_notification_received. On error it only logs.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.model.RequestId;
import com.veltenex.media.UnreadManager;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

public class BTBarAckNotificationProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] pkt, int offset, int length) throws IOException {
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(pkt, offset, length,
                CommonAck.class);
        // A missing error field is treated as success, the same as 0.
        if (ack.error == null || ack.error == 0) {
            RequestId requestId = new RequestId(ack.requestid);
            int count = DatabaseManager.getInstance().getBarNotificationDao()
                    .countByRequestId(requestId.getValue());
            DatabaseManager.getInstance().getBarNotificationDao()
                    .updateViewStatus(requestId.getValue(), 0);
            UnreadManager.getInstance().addCount(
                    UnreadManager.barNotiKey, count);
            EventBus.getInstance().post("ack_notification_received", new NetworkEvent(requestId));
        } else {
            // No event is posted on failure, so subscribers waiting on this request receive
            // nothing.
            ErrorLogger.logError("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);
        }
    }

    public int getCommand() {
        return 12;
    }
}
