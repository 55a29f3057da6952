/*
 * Converts the reply to a user-threads list request (command 97) into a CursorObjectEvent of bar
 * and thread id pairs, posted as "user_threads_received". Repeated thread ids are dropped, keeping
 * the first. ack is called once the reply reports no error; an error reply is only logged, and a
 * timeout posts a network error event under the same name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.CursorObjectEvent;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.request.RequestId;
import com.veltenex.logging.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.wire.MessageParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BTBarUserThreadsProcessor extends AbstractTCPProcessor {
	@Override
	public int getCommand() {
		return 97;
	}

	@Override
	public void handleTimeout(byte data[], int body_size)
			throws IOException {
		RequestObjectList  request = MessageParser.WIRE.parseFrom(data, 0, body_size,
				RequestObjectList.class);
		fireNetworkErrorEvent("user_threads_received", new RequestId(request.requestid));
	}
	
	@Override
	public void processLogic(byte data[], int offset, int body_size) throws IOException {
		ResponseThreadInfo response = MessageParser.WIRE.parseFrom(data, offset, body_size,
				ResponseThreadInfo.class);
		if (response.error != null && response.error != 0) {
			Logger.error("Ack error=" + ErrorMessages.getMessage(response.error) + ", code=" + response.error);
		} else {
			ack(response.requestid);
			// A missing threads list still posts, with an empty list and cursor 0.
			if (response.threads == null) {
				EventBus2.post("user_threads_received", new CursorObjectEvent(new RequestId(response.requestid), new ArrayList<ObjectId>(), 0), EventBusType.NETWORK_BUS);
				return;
			}
			
			List<ObjectId> threads = new ArrayList<ObjectId>();
			// Thread ids already taken; example: ids 7, 3, 7 give [7, 3], and the second 7's bar
			// id is ignored.
			HashSet<Long> reservedThreadIds = new HashSet<Long>();
			for (ThreadInfo thread_info : response.threads) {
				Long threadId = thread_info.threadid;
				if (!reservedThreadIds.contains(threadId)) {
					reservedThreadIds.add(threadId);
					threads.add(new ObjectId(thread_info.barid, threadId));
				}
			}
			// Cursor start from the reply, or 0 when absent.
			int defaultCursor = response.cursor == null ? 0 : response.cursor.start;
			EventBus2.post("user_threads_received", new CursorObjectEvent(new RequestId(response.requestid), threads, defaultCursor), EventBusType.NETWORK_BUS);
		}
	}
}
