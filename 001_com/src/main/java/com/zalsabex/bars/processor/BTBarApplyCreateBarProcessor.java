/*
 * Handles the reply to a create-bar application (command 9). Success acks the reply and passes the
 * whole CommonAck to apply_create_bar_received listeners, and an error code is only logged. A
 * timeout parses the sent CreateBar bytes for its request id and fires the same event as a network
 * error.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.CreateBar;
import com.veltenex.error.ErrorStrings;
import com.veltenex.event.bus.EventDispatcher;
import com.veltenex.proto.WireHolder;
import com.veltenex.request.RequestId;
import com.veltenex.util.LogUtils;

import java.io.IOException;

public class BTBarApplyCreateBarProcessor extends AbstractTCPProcessor {

    @Override
    public int getCommand() {
        return 9;
    }

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException {
        CommonAck commonAck = WireHolder.wire.parseFrom(data, offset, length, CommonAck.class);
        // A null error counts as success; on a nonzero code the reply is neither acked nor
        // reported by any event.
        if (commonAck.error != null && commonAck.error != 0) {
            String errStr = ErrorStrings.getErrorString(commonAck.error);
            LogUtils.logDebug("Ack error=" + errStr + ", code=" + commonAck.error);
        } else {
            ack(commonAck.requestid);
            NetworkEvent event = new NetworkEvent(commonAck.requestid, commonAck);
            EventDispatcher.getInstance().fire("apply_create_bar_received", event);
        }
    }

    @Override
    public void handleTimeout(byte[] data, int length) throws IOException {
        CreateBar createBar = WireHolder.wire.parseFrom(data, 0, length, CreateBar.class);
        fireNetworkErrorEvent("apply_create_bar_received", new RequestId(createBar.requestid));
    }
}
