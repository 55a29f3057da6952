/*
 * Converts the reply to a user-likes list request (command 100) into a CursorObjectEvent of bar
 * and thread id pairs, posted as "user_likes_received". ack is called as soon as the reply reports
 * no error; an error reply is only logged and posts nothing. A timeout posts a network error event
 * under the same name, using the request id from the outgoing RequestObjectList.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.CursorObjectEvent;
import com.zalsabex.bars.protocol.cmd.LikeInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseLikeInfo;
import com.veltenex.request.RequestId;
import com.veltenex.logging.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.wire.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTBarUserLikesProcessor extends AbstractTCPProcessor {
	@Override
	public int getCommand() {
		return 100;
	}

	@Override
	public void handleTimeout(byte data[], int body_size)
			throws IOException {
		RequestObjectList  request = MessageParser.WIRE.parseFrom(data, 0, body_size,
				RequestObjectList.class);
		fireNetworkErrorEvent("user_likes_received", new RequestId(request.requestid));
	}
	
	@Override
	public void processLogic(byte data[], int offset, int body_size) throws IOException {
		ResponseLikeInfo response = MessageParser.WIRE.parseFrom(data, offset, body_size, ResponseLikeInfo.class);
		if (response.error != null && response.error != 0) {
			Logger.error("Ack error=" + ErrorMessages.getMessage(response.error) + ", code=" + response.error);
		} else {
			ack(response.requestid);
			// A missing likes list still posts an event: an empty list with cursor 0.
			if (response.likes == null) {
				EventBus2.post("user_likes_received", new CursorObjectEvent(new RequestId(response.requestid), new ArrayList<ObjectId>(), 0), EventBusType.NETWORK_BUS);
				return;
			}
			
			List<ObjectId> likes = new ArrayList<ObjectId>();
			for (LikeInfo like_info : response.likes) {
				// Each like becomes a two-part ObjectId in reply order; duplicates are kept.
				likes.add(new ObjectId(like_info.barid, like_info.threadid));
			}
			// Example: a cursor with start 40 passes 40 on; no cursor passes 0.
			int defaultCursor = response.cursor == null ? 0 : response.cursor.start;
			EventBus2.post("user_likes_received", new CursorObjectEvent(new RequestId(response.requestid), likes, defaultCursor), EventBusType.NETWORK_BUS);
		}
	}
}
