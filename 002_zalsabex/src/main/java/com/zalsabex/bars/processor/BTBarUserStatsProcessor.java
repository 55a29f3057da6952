/*
 * Handles the server's reply with a user's statistics. On success the first UserStats entry is
 * posted as a NetworkEvent under the user-stats event name. Error replies are only logged, and a
 * timeout is decoded from the sent RequestObjectInfo and reported as a network error under the
 * same name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.protocol.cmd.RequestObjectInfo;
import com.zalsabex.bars.protocol.cmd.ResponseUserStats;
import com.zalsabex.bars.protocol.cmd.UserStats;
import com.veltenex.model.RequestId;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.util.Logger;
import com.veltenex.chat3.ProtoCodec;

public class BTBarUserStatsProcessor extends AbstractTCPProcessor {

	@Override
	public int getCommand() {
		return 0x60;
	}

	@Override
	public void processLogic(byte[] body, int offset, int length) {
		ResponseUserStats statsInfo=ProtoCodec.CursorCodec.parseFrom(body, offset, length, ResponseUserStats.class);
        if (statsInfo.error!=null && statsInfo.error != 0)
        {
            Logger.error("Ack error=" + ErrorMessages.getMessage(statsInfo.error) + ", code=" + statsInfo.error);
        }
        else
        {
        	// The request is acknowledged before the list is checked, so an empty reply is still
        	// acknowledged.
        	ack(statsInfo.requestid);
        	// Only the first entry is used; an empty users list is reported as a network error.
        	if (statsInfo.users.isEmpty())
        	{
        		fireNetworkErrorEvent("user_stats_received", new RequestId(statsInfo.requestid));
        		return;
        	}
        	UserStats statsItemInfo = statsInfo.users.get(0);
            // This post uses the bus instance directly with no ChatEvents argument, unlike the
            // other processors here.
            EventBus2.getInstance().post("user_stats_received", new NetworkEvent(statsInfo.requestid,statsItemInfo));
        }
	}

	@Override
	public void handleTimeout(byte[] body, int length) {
		// Only the request id of the sent RequestObjectInfo is needed to raise the timeout error.
		RequestObjectInfo data=ProtoCodec.CursorCodec.parseFrom(body, 0, length, RequestObjectInfo.class);
		fireNetworkErrorEvent("user_stats_received", new RequestId(data.requestid));
	}
}
