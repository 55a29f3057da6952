package com.zalsabex.buzz.processor;

import com.veltenex.util.Logger;
import com.veltenex.callsignal.SubCommandHandler;
import com.veltenex.protocol.CommandHandler;

public class BBBuzzPacketRouter extends SubCommandHandler {
	@Override
	public int getMainCommandId() {
		return 0xA1;
	}
	
	public BBBuzzPacketRouter() {
		registerProcessor(new BBBuzzIDListProcessor());
		registerProcessor(new BBBuzzItemsProcessor());
		registerProcessor(new BBBuzzCommentDetailProcessor());
		registerProcessor(new BBBuzzOperationStateProcessor());
		registerProcessor(new BBBuzzRecentPostsProcessor());
		registerProcessor(new BBBuzzRecentSummaryProcessor());
		registerProcessor(new BBBuzzCirclesProcessor());
		registerProcessor(new BBBuzzItemCirclesProcessor());
		registerProcessor(new BBBuzzUserBuzzListProcessor());
		registerProcessor(new BBBuzzItemShareInfoProcessor());
		registerProcessor(new BBBuzzNeighboursProcessor());
		registerProcessor(new BBBuzzPublicAccountProcessor());
	}
	
	@Override
	public void receive(byte[] data, int len) {
		// first byte selects the sub command processor
		int cmd = data[0] & 0xFF;
		// processors is indexed by the sub command, so it must hold 256 entries for any first
		// byte to be valid.
		CommandHandler processor = processors[cmd];
		if (processor == null) {
			Logger.error("Can not get the sub command.%d", cmd);
		} else {
			// The payload starts after the sub-command byte, so offset 1 and length len - 1; len
			// must be at least 1.
			processor.process(data, 1, len - 1);
		}
	}
}
