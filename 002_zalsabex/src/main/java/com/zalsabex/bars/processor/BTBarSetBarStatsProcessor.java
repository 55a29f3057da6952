/*
 * Maps the acknowledgement of the set-bar-stats command to the "set_bar_stats" event. A nonzero
 * error is logged and nothing else happens; otherwise ack is called and a NetworkEvent with the
 * request id is posted. A timeout decodes the sent SetBarStats for its request id and fires a
 * network error event.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.zalsabex.bars.protocol.cmd.SetBarStats;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

public class BTBarSetBarStatsProcessor extends AbstractTCPProcessor {

	@Override
	public int getCommand() {
		return 101;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) {
		CommonAck response = ProtoCodec.CursorCodec.parseFrom(data, offset, length, CommonAck.class);
		// Returns after logging for any nonzero error, skipping both ack and the event.
		if (null != response.error && 0 != response.error) {
            Logger.error("Ack error=" + ErrorMessages.getMessage(response.error) + ", code=" + response.error);
            return;
        }
		ack(response.requestid);
		EventBus2.getInstance().post("set_bar_stats", new NetworkEvent(response.requestid));
	}
	
	@Override
	public void handleTimeout(byte[] data, int len) {
		SetBarStats stats = ProtoCodec.CursorCodec.parseFrom(data, 0, len, SetBarStats.class);
		fireNetworkErrorEvent("set_bar_stats", new RequestId(stats.requestid));
	}

}
