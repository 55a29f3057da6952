/*
 * Handles the reply to command 38, which carries a list of thread entries and an optional cursor.
 * It turns that reply into a CursorEvent posted as "get_editor_choice_thread_received" on the
 * default chat channel. An error code is only logged. An absent or empty thread list is acked and
 * posted as an empty list with start -1. Otherwise the thread ids are collected in server order
 * and the cursor start is read, then the request is acked and the event posted. On timeout the
 * sent request is parsed again to recover its id, so a network error goes out under the same event
 * name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.CursorEvent;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.errors.ErrorMessages;
import com.veltenex.events.bus.ChatEvents;
import com.veltenex.events.bus.EventBus2;
import com.veltenex.parser.MessageParser;

import java.util.ArrayList;
import java.util.List;

public class BTBarGetEditorChoiceThreadsProcessor extends com.zalsabex.bars.processor.AbstractTCPProcessor {
	@SuppressWarnings("unchecked")
	@Override
	public void processLogic(byte[] payload, int offset, int length) {
		ResponseThreadInfo responseThreadInfo = (ResponseThreadInfo)MessageParser.parser.parseFrom(payload, offset, length, ResponseThreadInfo.class);
		RequestId requestId = new RequestId(responseThreadInfo.requestid);
		// A null error counts as success; only a non-zero code lands here, and this branch neither
		// acks nor posts an event.
		if (responseThreadInfo.error != null && responseThreadInfo.error != 0) {
			Logger.error("Ack error=" + ErrorMessages.getMessage(responseThreadInfo.error) + ", code=" + responseThreadInfo.error);
		} else if (responseThreadInfo.threads == null || responseThreadInfo.threads.size() == 0) {
			// end ack
			ack(responseThreadInfo.requestid);
			// no threads received
			EventBus2.post("get_editor_choice_thread_received",
					new CursorEvent(requestId, new ArrayList<Long>(), -1), ChatEvents.DEFAULT_CHANNEL);
		} else {
			// extract data
			CursorEvent event = null;
			List<Long> dataReceived = new ArrayList<Long>();
			for (ThreadInfo threadInfo : responseThreadInfo.threads) {
				dataReceived.add(threadInfo.threadid); // add data fetched
			}
			// -1 stands for no cursor start: a reply with no cursor, or a cursor without start,
			// gives -1, while start 20 gives 20.
			int startIndex = -1;
			if (responseThreadInfo.cursor != null && responseThreadInfo.cursor.start != null) {
				startIndex = responseThreadInfo.cursor.start.intValue();
			}
			event = new CursorEvent(requestId, dataReceived, startIndex);
			ack(responseThreadInfo.requestid);
			EventBus2.post("get_editor_choice_thread_received", event, ChatEvents.DEFAULT_CHANNEL);
		}
	}
	
	@Override
	public void handleTimeout(byte[] payload, int length) {
		RequestObjectList requestObjectList = (RequestObjectList)MessageParser.parser.parseFrom(payload, 0, length, RequestObjectList.class);
		RequestId requestId = new RequestId(requestObjectList.requestid);
		fireNetworkErrorEvent("get_editor_choice_thread_received", requestId);
	}
	
	@Override
	public int getCommand() {
		return 38;
	}
}
