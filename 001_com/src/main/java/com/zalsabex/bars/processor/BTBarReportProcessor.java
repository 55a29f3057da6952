/*
 * Handles the server's reply to a report request. A CommonAck carrying an error is only logged;
 * otherwise the request is acknowledged and a NetworkEvent is posted under "report_received". On
 * timeout, the sent AddReport bytes are decoded to recover the request id, and an error event goes
 * out under that same name, so listeners use one name for both success and failure.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.AddReport;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.events.bus.EventBus2;
import com.veltenex.protocol.MessageParser;

import java.io.IOException;

public class BTBarReportProcessor extends AbstractTCPProcessor{

    @Override
    public void processLogic(byte[] data, int offset, int length) throws IOException{

        CommonAck ack = MessageParser.instance.parseFrom(data, offset, length, CommonAck.class);

        if(ack.error != null && ack.error != 0){
            Logger.error("Ack error="+ ErrorMessages.getErrorMessage(ack.error)+", code="+ack.error);
        }else {
            ack(ack.requestid);
            EventBus2.getInstance().post("report_received", new NetworkEvent(ack.requestid));
        }
    }

    @Override
    public int getCommand() {
        return 10;
    }

    @Override
    public void handleTimeout(byte[] data, int length) throws IOException {
        AddReport report = MessageParser.instance.parseFrom(data, 0, length, AddReport.class);
        this.fireNetworkErrorEvent("report_received", new RequestId(report.requestid));
    }
}
