/*
 * Handles the reply to removing a saved thread (command 104). The thread id kept as request
 * context is removed, the local bookmark is deleted only on success, and
 * "user_delete_saved_thread_received" is posted in every case with that id, which may be null.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.request.RequestId;
import com.veltenex.logging.Logger;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.wire.MessageParser;

import java.io.IOException;

public class BTBarUserDeleteSavedThreadProcessor extends AbstractTCPProcessor {
	@Override
	public int getCommand() {
		return 104;
	}

	@Override
	protected void handleTimeout(byte data[], int body_size)
			throws IOException {
		CommonAck response = MessageParser.WIRE.parseFrom(data, 0, body_size, CommonAck.class);
		fireNetworkErrorEvent("user_delete_saved_thread_received", new RequestId(response.requestid));
	}

	@Override
	public void processLogic(byte data[], int offset, int body_size) throws IOException {
		CommonAck response = MessageParser.WIRE.parseFrom(data, offset, body_size, CommonAck.class);
		Logger.debug("error=" + response.error + ", data=" + response.data);
		
    	RequestId reqId = new RequestId(response.requestid);
    	// Null when nothing was stored under this request id; the context is removed even on an
    	// error reply.
    	Long threadId = (Long) TCPBarRequest.removeContext(reqId);
    	// A missing error field counts as success.
    	if ((response.error == null || response.error == 0) && threadId != null) {
    		DatabaseManager.getInstance().getBarBookmarkThreadDao().delete(threadId);
    	}
		// Posted on success and failure alike, so listeners must check the id.
		EventBus2.post("user_delete_saved_thread_received", new NetworkEvent(response.requestid, threadId), EventBusType.NETWORK_BUS);
	}
}
