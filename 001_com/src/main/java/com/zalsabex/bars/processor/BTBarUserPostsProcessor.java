/*
 * Converts the reply to a user-posts list request (command 98) into a CursorObjectEvent of post
 * ids, posted as "user_posts_received". ack is called once the reply reports no error; an error
 * reply is only logged. A timeout posts a network error event under the same name, taking the
 * request id from the outgoing RequestObjectList read at offset 0.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.CursorObjectEvent;
import com.zalsabex.bars.protocol.cmd.PostInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponsePostInfo;
import com.veltenex.request.RequestId;
import com.veltenex.logging.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.wire.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTBarUserPostsProcessor extends AbstractTCPProcessor {
	@Override
	public int getCommand() {
		return 98;
	}

	@Override
	public void handleTimeout(byte data[], int body_size)
			throws IOException {
		RequestObjectList  request = MessageParser.WIRE.parseFrom(data, 0, body_size,
				RequestObjectList.class);
		fireNetworkErrorEvent("user_posts_received", new RequestId(request.requestid));
	}
	
	@Override
	public void processLogic(byte data[], int offset, int body_size) throws IOException {
		ResponsePostInfo response = MessageParser.WIRE.parseFrom(data, offset, body_size, ResponsePostInfo.class);
		if (response.error != null && response.error != 0) {
			Logger.error("Ack error=" + ErrorMessages.getMessage(response.error) + ", code=" + response.error);
		} else {
			ack(response.requestid);
			// A missing posts list still posts an event: an empty list with cursor 0.
			if (response.posts == null) {
				EventBus2.post("user_posts_received", new CursorObjectEvent(new RequestId(response.requestid), new ArrayList<ObjectId>(), 0), EventBusType.NETWORK_BUS);
				return;
			}
			
			List<ObjectId> posts = new ArrayList<ObjectId>();
			for (PostInfo post_info : response.posts) {
				// Each post becomes a three-part ObjectId of bar, thread and post, in reply order
				// with duplicates kept.
				posts.add(new ObjectId(post_info.barid, post_info.threadid, post_info.postid));
			}
			// Cursor start from the reply, or 0 when it has none.
			int defaultCursor = response.cursor == null ? 0 : response.cursor.start;
			EventBus2.post("user_posts_received", new CursorObjectEvent(new RequestId(response.requestid), posts, defaultCursor), EventBusType.NETWORK_BUS);
		}
	}
}
