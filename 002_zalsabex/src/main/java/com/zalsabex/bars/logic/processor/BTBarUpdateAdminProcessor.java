/*
 * Turns the ack of a bar-admin update into an update_admin_received event. Both outcomes fire the
 * same event name, with the ack attached. Listeners tell the outcomes apart by the NetworkEvent,
 * which on a nonzero code also carries that code after it is logged.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

/**
 * The processor for updating bar admins
 */
public class BTBarUpdateAdminProcessor extends AbstractTCPProcessor {

    @Override
    public void processLogic(byte[] data, int index, int len) throws IOException {
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(data, index, len,
                CommonAck.class);
        if (ack.error != null && ack.error != 0) {
            ErrorLogger.error("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);
            EventBus.getInstance().fire("update_admin_received",
                    new NetworkEvent(ack.requestid, ack.error, ack));
        } else {
            // A null error code counts as success here.
            EventBus.getInstance().fire("update_admin_received",
                    new NetworkEvent(ack.requestid, ack));
        }

    }

    @Override
    public int getCommand() {
        return 19;
    }

}
