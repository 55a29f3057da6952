/*
 * Handles the reply to saving a thread for the user. The thread id comes from the context stored
 * under the request id. On success a local bookmark row is written from the thread id and the
 * ack's data. An event carrying the thread id is posted whatever the outcome, and a timeout
 * becomes a network error event.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarBookmarkThread;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

public class BTBarUserSaveThreadProcessor extends AbstractTCPProcessor {

	@Override
	public int getCommand() {
		return 0x66;
	}

	@Override
	public void processLogic(byte[] body, int offset, int length) {
		CommonAck ack = ProtoCodec.CursorCodec.parseFrom(body, offset, length,CommonAck.class);

		RequestId requestId=new RequestId(ack.requestid);
		Object context = TCPBarRequest.removeContext(requestId);

		// The context is cast directly to Long, so a missing context gives null.
		Long threadId = (Long) context;
		Logger.debug("error=" + ack.error + ", data=" + ack.data + ", threadId=" + threadId);

		// The bookmark is saved only when the ack reports no error.
		if (threadId == null) {
			Logger.warn("threadId is null");
		} else if (ack.error != null && ack.error != 0) {
			Logger.warn("save thread failed, error=" + ack.error);
		} else {
			// The bookmark is built from the thread id and the ack's data converted to int.
			DatabaseManager.getInstance().getBarBookmarkThreadDao().save(new DBBarBookmarkThread(threadId, ack.data.intValue()));
		}

		// The event is posted on every path, including failures and a null threadId, so listeners
		// always hear back for this request id.
		NetworkEvent event = new NetworkEvent(ack.requestid, threadId);
		EventBus2.post("user_save_thread_received", event, ChatEvents.DEFAULT);
	}

	@Override
	protected void handleTimeout(byte[] body, int length) {
		// The timeout body is decoded as a CommonAck only to recover its request id.
		CommonAck data = ProtoCodec.CursorCodec.parseFrom(body, 0, length,CommonAck.class);
		fireNetworkErrorEvent("user_save_thread_received", new RequestId(data.requestid));
	}

}
