/*
 * Turns a report ack into a report_received event for the request id, and logs the error instead
 * when the ack carries a non-zero code.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

public class BTBarReportProcessor extends AbstractTCPProcessor {
    public int getCommand() {
        return 10;
    }

    @Override
    public void processLogic(byte[] content, int offset, int length) throws IOException {
        CommonAck response = ProtoCodec.cursorCodec.parseFrom(content, offset, length, CommonAck.class);
        // The error field is checked for null first, like the other acks.
        if (response.error != null && response.error != 0) {
            ErrorLogger.logError("Ack error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
        } else {
            // The event carries only the request id, so listeners learn that the report succeeded
            // but get no other data.
            EventBus.getInstance().fire("report_received", new NetworkEvent(response.requestid));
        }
    }
}
