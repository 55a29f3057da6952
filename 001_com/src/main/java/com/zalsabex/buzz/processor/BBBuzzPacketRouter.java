package com.zalsabex.buzz.processor;

import com.veltenex.util.Logger;
import com.veltenex.network.PacketRouter;
import com.veltenex.packet.PacketProcessor;

public class BBBuzzPacketRouter extends PacketRouter {
	@Override
	public int getCommand() {
		return 0xA1;
	}
	
	public BBBuzzPacketRouter() {
		registerCommand(new BBBuzzIDListProcessor());
		registerCommand(new BBBuzzItemsProcessor());
		registerCommand(new BBBuzzCommentDetailProcessor());
		registerCommand(new BBBuzzOperationStateProcessor());
		registerCommand(new BBBuzzRecentPostsProcessor());
		registerCommand(new BBBuzzRecentSummaryProcessor());
		registerCommand(new BBBuzzCirclesProcessor());
		registerCommand(new BBBuzzItemCirclesProcessor());
		registerCommand(new BBBuzzUserBuzzListProcessor());
		registerCommand(new BBBuzzItemShareInfoProcessor());
		registerCommand(new BBBuzzNeighboursProcessor());
		registerCommand(new BBBuzzPublicAccountProcessor());
	}
	
	@Override
	public void process(byte[] data, int len) {
		// first byte selects the sub command processor
		int cmd = data[0] & 0xFF;
		// m_processor is indexed by the sub command, so it must hold 256 entries for any first
		// byte to be valid.
		PacketProcessor processor = m_processor[cmd];
		if (processor == null) {
			Logger.error("Can not get the sub command.%d", cmd);
		} else {
			// The payload starts after the sub-command byte, so offset 1 and length len - 1; len
			// must be at least 1.
			processor.process(data, 1, len - 1);
		}
	}
}
