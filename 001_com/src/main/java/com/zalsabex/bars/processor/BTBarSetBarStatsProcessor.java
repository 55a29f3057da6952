/*
 * Processes the CommonAck that answers a set-bar-stats request. An error code other than null or 0
 * is logged and nothing else happens. Success acknowledges the request id and posts a NetworkEvent
 * named "set_bar_stats". On timeout, the SetBarStats bytes are parsed for the request id, and
 * fireNetworkErrorEvent reports the failure under the same name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.SetBarStats;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.events.bus.EventBus2;
import com.veltenex.protocol.MessageParser;

import java.io.IOException;

public class BTBarSetBarStatsProcessor extends AbstractTCPProcessor {
    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException{

        CommonAck commonAck = MessageParser.instance.parseFrom(data, offset, length, CommonAck.class);

        if (commonAck.error != null && commonAck.error != 0) {
            Logger.error("Ack error=" + ErrorMessages.getErrorMessage(commonAck.error) + ", code=" + commonAck.error);
        } else {
            ack(commonAck.requestid);
            EventBus2.getInstance().post("set_bar_stats", new NetworkEvent(commonAck.requestid));
        }
    }

    @Override
    public int getCommand() {
        return 101;
    }

    @Override
    public void handleTimeout(byte[] data, int length) throws IOException {

        SetBarStats setBarStats = MessageParser.instance.parseFrom(data, 0, length, SetBarStats.class);
        this.fireNetworkErrorEvent("set_bar_stats", new RequestId(setBarStats.requestid));
    }
}
