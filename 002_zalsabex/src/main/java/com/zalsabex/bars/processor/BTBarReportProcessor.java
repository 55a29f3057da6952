/*
 * Turns the server's reply to the report command into an app event. processLogic decodes a
 * CommonAck, logs and drops any nonzero error, and otherwise calls ack and posts a NetworkEvent as
 * "report_received". handleTimeout decodes the sent bytes as AddReport only to read the request id
 * and fire a network error event under that same name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.AddReport;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

public class BTBarReportProcessor extends AbstractTCPProcessor {

	@Override
	public int getCommand() {
		return 10;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) {
		CommonAck ack = ProtoCodec.CursorCodec.parseFrom(data, offset, length, CommonAck.class);
        // A null error counts as success, the same as 0.
        if (ack.error != null && ack.error != 0) {
            Logger.error("Ack error=" + ErrorMessages.getMessage(ack.error) + ", code=" + ack.error);
            return;

        }
		
        ack(ack.requestid);
        EventBus2.getInstance().post("report_received", new NetworkEvent(ack.requestid));
	}

	@Override
	public void handleTimeout(byte[] data, int len) {
		// The timeout data is the outgoing request, so it is parsed from offset 0 with the request
		// type, not the reply type.
		AddReport report = ProtoCodec.CursorCodec.parseFrom(data, 0, len, AddReport.class);
		fireNetworkErrorEvent("report_received", new RequestId(report.requestid));
	}

}
