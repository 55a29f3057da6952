/*
 * Handles the common ack for getCommand 9. On success it posts apply_create_bar_received with the
 * whole ack as data. On error it only logs and posts nothing.
 */
package com.zalsabex.bars.logic.processor;

import java.io.IOException;
import com.zalsabex.bars.logic.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.chat3.ProtoCodec;
import com.veltenex.event.bus.EventBus;
import com.veltenex.protocol.ErrorCodes;
import com.veltenex.util.ErrorLogger;

public class BTBarApplyCreateBarProcessor extends AbstractTCPProcessor {

	@Override
	public void processLogic(byte[] pkt, int offset, int length) throws IOException
    {
		CommonAck ack = ProtoCodec.CursorCodec.parseFrom(pkt, offset, length, CommonAck.class);
		if(ack.error == null || ack.error == 0) {
			// A null error counts as success here, and the event's own error code stays 0.
			EventBus.getInstance().post("apply_create_bar_received", new NetworkEvent(ack.requestid, ack));
		}else {
			ErrorLogger.logError("Ack error=" + ErrorCodes.getErrorMessage(ack.error) + ", code=" + ack.error);
		}
	}
	
	public int getCommand()
    {
		return 9;
	}
}
