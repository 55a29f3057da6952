/*
 * Handles the reply to a user-stats request (command 96): on success it calls ack and posts the
 * first UserStats entry in a NetworkEvent as "user_stats_received". An error reply is only logged;
 * a timeout posts a network error event under the same name, using the request id from the
 * outgoing RequestObjectInfo.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseUserStats;
import com.zalsabex.bars.protocol.cmd.UserStats;
import com.veltenex.request.RequestId;
import com.veltenex.logging.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.wire.MessageParser;

import java.io.IOException;

public class BTBarUserStatsProcessor extends AbstractTCPProcessor {
	@Override
	public int getCommand() {
		return 96;
	}

	@Override
	public void handleTimeout(byte data[], int body_size)
			throws IOException {
		RequestObjectInfo  request = MessageParser.WIRE.parseFrom(data, 0, body_size,
				RequestObjectInfo.class);
		fireNetworkErrorEvent("user_stats_received", new RequestId(request.requestid));
	}
	
	@Override
	public void processLogic(byte data[], int offset, int body_size) throws IOException {
		ResponseUserStats response = MessageParser.WIRE.parseFrom(data, offset, body_size, ResponseUserStats.class);
		if (response.error != null && response.error != 0) {
			Logger.error("Ack error=" + ErrorMessages.getMessage(response.error) + ", code=" + response.error);
		} else {
			ack(response.requestid);
			// Only the first entry is used; an empty users list is reported as a network error.
			if (response.users.isEmpty()) {
				fireNetworkErrorEvent("user_stats_received", new RequestId(response.requestid));
				return;
			}
			UserStats userStats = response.users.get(0);
			// Unlike the other processors, this post goes through EventBus2.getInstance() with no
			// EventBusType argument.
			EventBus2.getInstance().post("user_stats_received", new NetworkEvent(response.requestid, userStats));
		}
	}
}
