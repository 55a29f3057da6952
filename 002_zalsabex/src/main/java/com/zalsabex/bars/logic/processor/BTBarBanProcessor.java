/*
 * Handles the common ack for getCommand 25 and posts ban_received in both cases, with the bar id
 * as data. Success also lowers that bar's member count by one; failure also carries the error
 * code.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.manager.BTBarManager;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

public class BTBarBanProcessor extends AbstractTCPProcessor {
	@Override
	public void processLogic(byte[] pkt, int offset, int length) throws IOException {
		CommonAck ack = ProtoCodec.CursorCodec.parseFrom(pkt, offset, length,
				CommonAck.class);
		// objid may be missing on failure acks; the bar id is then 0.
		int barId = ack.objid != null ? ack.objid.intValue() : 0;
		// Failure leaves the local member count untouched.
		if (ack.error == null || ack.error == 0) {
			EventBus.getInstance().post(
					"ban_received",
					new NetworkEvent(ack.requestid, barId));
			BTBarManager.changeMemberCount(barId, -1);
		} else {
			ErrorLogger.logError("Ack error="
					+ ErrorCodes.getErrorMessage(ack.error) + ", code="
					+ ack.error);

			// On failure, barId is 0 when objid was absent, so subscribers cannot rely on it.
			EventBus.getInstance().post("ban_received",
					new NetworkEvent(ack.requestid, ack.error, barId));
		}
	}

	public int getCommand() {
		return 25;
	}
}
