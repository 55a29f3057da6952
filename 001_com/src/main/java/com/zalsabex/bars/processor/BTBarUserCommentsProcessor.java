/*
 * Turns the reply to a user-comments list request (command 99) into a CursorObjectEvent of comment
 * ids, posted as "user_comments_received". Each comment becomes a four-part ObjectId of bar,
 * thread, post and comment, in reply order. An error reply is only logged, and a timeout posts a
 * network error event under the same name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.CursorObjectEvent;
import com.zalsabex.bars.protocol.cmd.CommentInfo;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseCommentInfo;
import com.veltenex.request.RequestId;
import com.veltenex.logging.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.wire.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BTBarUserCommentsProcessor extends AbstractTCPProcessor {
	@Override
	public int getCommand() {
		return 99;
	}

	@Override
	public void handleTimeout(byte data[], int body_size)
			throws IOException {
		// The timed-out payload is the outgoing RequestObjectList, read from offset 0; only its
		// request id is used.
		RequestObjectList  request = MessageParser.WIRE.parseFrom(data, 0, body_size,
				RequestObjectList.class);
		fireNetworkErrorEvent("user_comments_received", new RequestId(request.requestid));
	}
	
	@Override
	public void processLogic(byte data[], int offset, int body_size) throws IOException {
		ResponseCommentInfo response = MessageParser.WIRE.parseFrom(data, offset, body_size,
				ResponseCommentInfo.class);
		if (response.error != null && response.error != 0) {
			Logger.error("Ack error=" + ErrorMessages.getMessage(response.error) + ", code=" + response.error);
		} else {
			// A reply with no comments list still calls ack and posts an empty list with cursor 0,
			// so the caller gets an answer.
			if (response.comments == null) {
				CursorObjectEvent cursorObjectEvent = new CursorObjectEvent(new RequestId(response.requestid), new ArrayList<ObjectId>(), 0);
				ack(response.requestid);
				EventBus2.post("user_comments_received", cursorObjectEvent, EventBusType.NETWORK_BUS);
				return;
			}
			List<ObjectId> comments = new ArrayList<ObjectId>();
			for (CommentInfo comment_info : response.comments) {
				comments.add(new ObjectId(comment_info.barid, comment_info.threadid, comment_info.postid, comment_info.commentid));
			}
			// Example: a cursor with start 20 passes 20 on; no cursor passes 0.
			int defaultCursor = response.cursor == null ? 0 : response.cursor.start;
			CursorObjectEvent cursorObjectEvent = new CursorObjectEvent(new RequestId(response.requestid), comments, defaultCursor);
			
			ack(response.requestid);
			EventBus2.post("user_comments_received", cursorObjectEvent, EventBusType.NETWORK_BUS);
		}
	}
}
