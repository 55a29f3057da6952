/*
 * Reacts to a new-notification push by starting one GetNotificationRequest, unless one is already
 * marked in progress. Error pushes are logged, and nothing is fetched or acked.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.network.bar.GetNotificationRequest;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.chat3.ProtoCodec;

public class BTBarNewNotificationProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int count) {
        CommonAck res = ProtoCodec.CursorCodec.parseFrom(data, offset, count, CommonAck.class);

        if ((res.error != null) && (res.error !=0)) {
            Logger.error("Ack error=" + ErrorMessages.describe(res.error) + ", code=" + res.error);
            return;
        }

        if (!GetNotificationRequest.inRequest) {
            // The flag is set before start, so pushes that arrive meanwhile start no second
            // request.
            GetNotificationRequest.inRequest = true;
            new GetNotificationRequest().start();
        }
    }

    @Override
    public int getCommand() {
        return 13;
    }

}
