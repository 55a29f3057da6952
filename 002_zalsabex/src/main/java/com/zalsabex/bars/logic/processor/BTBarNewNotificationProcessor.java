/*
 * Reacts to a new-notification push: a successful ack triggers a fetch of the notifications, while
 * an error ack is only logged.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.network.bar.GetNotificationRequest;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

public class BTBarNewNotificationProcessor extends AbstractTCPProcessor {

    public int getCommand() {
        return 13;
    }

    @Override
    public void processLogic(byte[] content, int offset, int length) throws IOException {
        CommonAck response = ProtoCodec.cursorCodec.parseFrom(content, offset, length, CommonAck.class);
        if (response.error != null && response.error != 0) {
            ErrorLogger.logError("Ack error=" + ErrorCodes.getErrorMessage(response.error)
                    + ", code=" + response.error);
        } else {
            // Each successful ack starts a new fetch. The callback clears the static inRequest
            // flag on the main thread when the fetch reports back, so later fetches are not held
            // up by it.
            new GetNotificationRequest(new MainThreadSubscriber() {
                @Override
                public void onEvent(BusEvent args) {
                    GetNotificationRequest.inRequest = false;
                }
            }).start();
        }
    }
}
