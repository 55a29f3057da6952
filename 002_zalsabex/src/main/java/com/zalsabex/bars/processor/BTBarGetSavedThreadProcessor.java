/*
 * Stores the user's saved threads from a reply. Each entry becomes a DBBarBookmarkThread holding
 * the thread id and timestamp, and the whole list goes to the bookmark DAO's update in one call.
 * The request is then acked and "user_get_saved_thread_received" is posted. A timeout fires the
 * same event name as a network error.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarBookmarkThread;
import com.zalsabex.bars.protocol.cmd.RequestGetSavedThreads;
import com.zalsabex.bars.protocol.cmd.ResponseGetSavedThreads;
import com.zalsabex.bars.protocol.cmd.UserSavedThread;
import com.veltenex.request.RequestId;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.protocol.MessageParser;

import java.util.ArrayList;
import java.util.List;

public class BTBarGetSavedThreadProcessor extends AbstractTCPProcessor {
	@Override
	public int getCommand() {
		return 103;
	}

	@Override
	public void processLogic(byte[] bytes, int offset, int length) {
		ResponseGetSavedThreads resp = MessageParser.INSTANCE.parseFrom(bytes, offset, length, ResponseGetSavedThreads.class);
		List<UserSavedThread> threadList = new ArrayList<UserSavedThread>(resp.threads);
		List<DBBarBookmarkThread> dbThreadList = new ArrayList<DBBarBookmarkThread>();
		for (UserSavedThread thread : threadList) {
			dbThreadList.add(new DBBarBookmarkThread(thread.threadid, thread.timestamp));
		}
		// The list is written before the ack and the event, so listeners read the stored
		// bookmarks.
		DatabaseManager.getInstance().getBarBookmarkThreadDao().update(dbThreadList);
		ack(resp.requestid);
		EventBus2.post("user_get_saved_thread_received", new NetworkEvent(resp.requestid), ChatEvents.DEFAULT);
	}
	
	@Override
	protected void handleTimeout(byte[] body, int size) {
		// The timeout body is the original request, so it is parsed as RequestGetSavedThreads to
		// get its request id back.
		RequestGetSavedThreads req = MessageParser.INSTANCE.parseFrom(body, 0, size, RequestGetSavedThreads.class);
		RequestId requestId = new RequestId(req.requestid);
		fireNetworkErrorEvent("user_get_saved_thread_received", requestId);
	}
}
