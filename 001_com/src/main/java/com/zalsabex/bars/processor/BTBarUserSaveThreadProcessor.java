/*
 * Handles the reply to bookmarking a thread (command 102). The thread id comes from the request
 * context, removed whatever the outcome; on success a DBBarBookmarkThread built from that id and
 * the reply's data field is saved locally. "user_save_thread_received" is posted in every case,
 * and a timeout posts a network error event under that name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarBookmarkThread;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.request.RequestId;
import com.veltenex.logging.Logger;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.wire.MessageParser;

import java.io.IOException;

public class BTBarUserSaveThreadProcessor extends AbstractTCPProcessor {
	@Override
	public int getCommand() {
		return 102;
	}

	@Override
	protected void handleTimeout(byte data[], int body_size)
			throws IOException {
		// The timeout payload is read as a CommonAck from offset 0 just to get the request id.
		CommonAck response = MessageParser.WIRE.parseFrom(data, 0, body_size, CommonAck.class);
		fireNetworkErrorEvent("user_save_thread_received", new RequestId(response.requestid));
	}

	@Override
	public void processLogic(byte data[], int offset, int body_size) throws IOException {
		CommonAck response = MessageParser.WIRE.parseFrom(data, offset, body_size, CommonAck.class);
    	RequestId reqId = new RequestId(response.requestid);
    	Long threadId = (Long) TCPBarRequest.removeContext(reqId);
		Logger.debug("error=" + response.error + ", data=" + response.data + ", threadId=" + threadId);

		// The bookmark is saved only when the reply still has its context and reports no error.
		if (threadId == null) {
			Logger.warn("threadId is null");
		} else if (response.error != null && response.error != 0) {
			Logger.warn("save thread failed, error=" + response.error);
		} else {
			// response.data is stored as given; this method does not check it.
			DatabaseManager.getInstance().getBarBookmarkThreadDao().save(new DBBarBookmarkThread(threadId, response.data));
		}

		// The thread id here is null when no context was found, so listeners cannot rely on it.
		EventBus2.post("user_save_thread_received", new NetworkEvent(response.requestid, threadId), EventBusType.NETWORK_BUS);
	}
}
