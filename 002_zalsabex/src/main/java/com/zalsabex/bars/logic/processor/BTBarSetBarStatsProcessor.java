/*
 * Handles the ack of a set-bar-stats request. The payload is parsed as a CommonAck; a nonzero
 * error code is only logged, while a null or zero code fires set_bar_stats with the ack's request
 * id so that waiting listeners can match it.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

public class BTBarSetBarStatsProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int pos, int length) throws IOException {
        CommonAck response = ProtoCodec.CursorCodec.parseFrom(data, pos, length, CommonAck.class);
        if (response.error != null && response.error != 0) {
            ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(response.error) + ", code=" + response.error);
        } else {
            EventBus.getInstance().fire("set_bar_stats",
                    new NetworkEvent(response.requestid));
        }
    }

    public int getCommand() {
        return 101;
    }
}
