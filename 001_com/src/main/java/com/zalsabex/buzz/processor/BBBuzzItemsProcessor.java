/*
 * Handles command 2 by decoding daily item content for a request and handing it to the item
 * manager. It then posts on_buzz_item_list_request with the request's numeric value.
 */
package com.zalsabex.buzz.processor;

import com.veltenex.chat3.ProtoCodec;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.sellevel.dailylife.DailyItemsResponse;

import java.io.IOException;

public class BBBuzzItemsProcessor extends AbstractTCPProcessor {
	
	@Override
	public int getCommand() {
		return 2;
	}
	
	@Override
	public void processLogic(byte[] pt, int start, int len)
			throws IOException {
		DailyItemsResponse response = ProtoCodec.CursorCodec.parseFrom(pt, start, len, DailyItemsResponse.class);
		RequestId requestId = new RequestId(response.request_id.toByteArray());
		// Null or empty items fire on_buzz_item_list_arrival directly with the RequestId object. A
		// waiting request still completes, and stored content is left untouched.
		if (response.items == null || response.items.size()== 0) {
			EventBus2.getInstance().fire("on_buzz_item_list_arrival", new BusEvent(requestId));
			return;
		}
		
		BBBuzzItemManager.getInstance().setDailyItemContent(response.items, requestId);
		BusEvent evt = new BusEvent();
		evt.data = requestId.getValue();
		EventBus2.post("on_buzz_item_list_request", evt, EventBusType.NETWORK_BUS);
	}
}
