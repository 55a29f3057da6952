/*
 * Relays a cursor page of thread ids. A successful reply is acked and posted as a CursorEvent on
 * "get_threads_by_point_received" with the ids and the cursor start. If no ids came back, the
 * event has an empty list and index -1. An error code is only logged. Nothing is stored locally.
 */
package com.zalsabex.bars.processor;

import com.zalsabex.bars.event.CursorEvent;
import com.zalsabex.bars.protocol.cmd.RequestObjectList;
import com.zalsabex.bars.protocol.cmd.ResponseObjidList;
import com.veltenex.request.RequestId;
import com.veltenex.util.Logger;
import com.veltenex.error.ErrorMessages;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.protocol.MessageParser;

import java.util.ArrayList;

/**
 * 按point获取贴子列表
 * 
 * command id: 39
 * 
 */
public class BTBarGetThreadsByPointProcessor extends AbstractTCPProcessor {
	@Override
	public int getCommand() {
		return 39;
	}

	@Override
	public void processLogic(byte[] bytes, int offset, int length) {
		ResponseObjidList resp = MessageParser.INSTANCE.parseFrom(bytes, offset, length, ResponseObjidList.class);
		RequestId requestId = new RequestId(resp.requestid);
		if (resp.error != null && resp.error != 0) {
			Logger.warn("Ack error="+ErrorMessages.getMessage(resp.error)+", code=" + resp.error, new Object[0]);
			return;
		} else {
			// A missing id list and an empty one are handled as one case. The cursor is ignored
			// there, so listeners see index -1.
			if (resp.objids == null || resp.objids.size() == 0) {
				ack(resp.requestid);
				EventBus2.post("get_threads_by_point_received", new CursorEvent(requestId, new ArrayList<Long>(), -1), ChatEvents.DEFAULT);
			} else {
				ArrayList<Long> idList = new ArrayList<Long>(resp.objids);
				int index = -1;
				// Both the cursor and its start are checked, because start is an Integer that may
				// be null and unboxing null would throw.
				if (resp.cursor != null && resp.cursor.start != null) {
					index = resp.cursor.start;
				}
				CursorEvent event = new CursorEvent(requestId, idList, index);
				ack(resp.requestid);
				EventBus2.post("get_threads_by_point_received", event, ChatEvents.DEFAULT);
			}
		}
	}

    @Override
    public void handleTimeout(byte[] body, int size) {
        // The timeout body is parsed as the original RequestObjectList to get the request id back.
        RequestObjectList req = MessageParser.INSTANCE.parseFrom(body, 0, size, RequestObjectList.class);
        RequestId requestId = new RequestId(req.requestid);
        fireNetworkErrorEvent("get_threads_by_point_received", requestId);
    }
}
