/*
 * Handles the reply to removing a user's saved thread. The thread id comes from the context stored
 * under the request id. The local bookmark row is deleted only when the ack has no error. An event
 * carrying the thread id is posted either way, and a timeout becomes a network error event.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.NetworkEvent;
import com.zalsabex.bars.network.TCPBarRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.protocol.cmd.CommonAck;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.chat3.ProtoCodec;

public class BTBarUserDeleteSavedThreadProcessor extends AbstractTCPProcessor
{
    @Override
    public int getCommand() {
        return 0x68;
    }

    @Override
    public void processLogic(byte[] obj_data, int offset, int length) {
        CommonAck ack = ProtoCodec.CursorCodec.parseFrom(obj_data, offset, length, CommonAck.class);

        Logger.debug("error=" + ack.error + ", data=" + ack.data);

        
        RequestId requestId=new RequestId(ack.requestid);
        Object context = TCPBarRequest.removeContext(requestId);
        // The context is cast straight to Long; a missing context gives a null threadId.
        Long threadId = (Long) context;

        // A null error counts as success; a null threadId skips the delete, since there is no key.
        if ((ack.error == null || ack.error == 0) && threadId != null) {
            DatabaseManager.getInstance().getBarBookmarkThreadDao().delete(threadId);
        }

        // The event is posted on error too, so listeners must check the outcome themselves;
        // threadId may be null here.
        NetworkEvent event = new NetworkEvent(ack.requestid,threadId);
        EventBus2.post("user_delete_saved_thread_received", event, ChatEvents.DEFAULT);
    }

	@Override
	protected void handleTimeout(byte[] body, int length) {
		CommonAck data=ProtoCodec.CursorCodec.parseFrom(body, 0, length, CommonAck.class);
		fireNetworkErrorEvent("user_delete_saved_thread_received", new RequestId(data.requestid));
	}
}
