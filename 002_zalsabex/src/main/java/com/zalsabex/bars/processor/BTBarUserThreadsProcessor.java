/*
 * Turns the server's page of a user's threads into a CursorObjectEvent. Each ThreadInfo becomes a
 * bar-and-thread ObjectId, and repeated thread ids are skipped. The event carries the ids and the
 * page's cursor start. Error replies are only logged, and timeouts become network error events
 * under the same name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.event.CursorObjectEvent;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseThreadInfo;
import com.zalsabex.bars.protocol.cmd.ThreadInfo;
import com.veltenex.model.RequestId;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.util.Logger;
import com.veltenex.chat3.ProtoCodec;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class BTBarUserThreadsProcessor extends AbstractTCPProcessor {

	@Override
	public int getCommand() {
		return 0x61;
	}

	@Override
	public void processLogic(byte[] body, int offset, int length) {
		ResponseThreadInfo threadsInfo=ProtoCodec.CursorCodec.parseFrom(body, offset,length, ResponseThreadInfo.class);
		if (threadsInfo.error != null && threadsInfo.error != 0) {
			Logger.error("Ack error=" + ErrorMessages.getMessage(threadsInfo.error)+ ", code=" + threadsInfo.error);
		} else {
			ack(threadsInfo.requestid);
			if (threadsInfo.threads != null) {
				List<ObjectId> threadList = new ArrayList<ObjectId>();
				// This set tracks the thread ids already added, so each thread appears once in the
				// event.
				HashSet<Long> tids = new HashSet<Long>();
				for (ThreadInfo info : threadsInfo.threads) {
					// The first occurrence wins and order is kept; for example, threads 3, 8, 3
					// give two entries, 3 then 8, using the bar id from the first 3.
					if (!tids.contains(info.threadid)) {
						tids.add(info.threadid);
						ObjectId itemInfo = new ObjectId(info.barid, info.threadid);
						threadList.add(itemInfo);
					}
				}
				// The cursor start comes from the reply unchanged, so deduplication does not shift
				// paging.
				CursorObjectEvent event = new CursorObjectEvent(new RequestId(threadsInfo.requestid), threadList,threadsInfo.cursor.start);
				EventBus2.post("user_threads_received", event, ChatEvents. DEFAULT);
			} else {
				// A null threads list still yields an event, with an empty list and cursor 0.
				CursorObjectEvent event = new CursorObjectEvent(new RequestId(threadsInfo.requestid), new ArrayList<ObjectId>(), 0);
				EventBus2.post("user_threads_received", event,ChatEvents.DEFAULT);
			}
		}
	}

	@Override
	public void handleTimeout(byte[] body, int length) {
		// On timeout the body is the sent RequestObjectList, decoded only for its request id.
		RequestObjectList list=ProtoCodec.CursorCodec.parseFrom(body, 0, length, RequestObjectList.class);
		fireNetworkErrorEvent("user_threads_received", new RequestId(list.requestid));
	}

}
