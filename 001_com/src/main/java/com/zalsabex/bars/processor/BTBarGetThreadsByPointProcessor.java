/*
 * Handles the reply listing thread ids for a point query. The ids and the cursor start are posted
 * with the request id in a CursorEvent under get_threads_by_point_received on the network bus;
 * nothing is stored. An error reply is only logged and gets no ack or event. handleTimeout
 * reparses the original request and fires a network error under the same event name.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.CursorEvent;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseObjidList;
import com.veltenex.model.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.veltenex.chat3.ProtoCodec;

import java.io.IOException;
import java.util.ArrayList;

public class BTBarGetThreadsByPointProcessor extends AbstractTCPProcessor {
    
    @Override
    public int getCommand() {
        return 39;
    }
    
    @Override
    public void processLogic(byte[] msgBody, int msgBodyOffset, int msgBodyLen) throws IOException {

        // parse the stream
        ResponseObjidList resp = ProtoCodec.CursorCodec.parseFrom(msgBody, msgBodyOffset, msgBodyLen, ResponseObjidList.class);

        RequestId rid = new RequestId(resp.requestid);

        if (resp.error != null && resp.error != 0) {
            Logger.warn("Ack error=" + ErrorMessages.getMessage(resp.error) + ", code=" + resp.error);
            return;
        }

        if (resp.objids != null && resp.objids.size() != 0) {
            // The ids are copied into a new ArrayList. Start is -1 unless both the cursor and its
            // start are present.
            ArrayList<Long> threadList = new ArrayList<Long>(resp.objids);
            int start = (resp.cursor != null && resp.cursor.start != null) ? resp.cursor.start : -1;

            CursorEvent event = new CursorEvent(rid, threadList, start);
            
            ack(resp.requestid);
            EventBus2.post("get_threads_by_point_received", event, EventBusType.NETWORK_BUS);
        } else {
            // A null or empty id list still acks and reports an empty list with start -1, ignoring
            // any cursor in the reply.
            ack(resp.requestid);
            EventBus2.post("get_threads_by_point_received", new CursorEvent(rid, new ArrayList<Long>(), -1), EventBusType.NETWORK_BUS);
        }
    }
    
    
    /**
     * When time out, should send fail callback in here
     */
	@Override
	public void handleTimeout(byte[] msgBody, int msgBodyLen) throws IOException {
		RequestObjectList req = ProtoCodec.CursorCodec.parseFrom(msgBody, 0, msgBodyLen, RequestObjectList.class);
		fireNetworkErrorEvent("get_threads_by_point_received", new RequestId(req.requestid));
	}
}
