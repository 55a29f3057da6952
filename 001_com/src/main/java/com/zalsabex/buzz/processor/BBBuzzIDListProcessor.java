/*
 * Handles command 4 by decoding an ID list response and removing deleted items. It then announces
 * either the new IDs or that the list is finished for the request. When IDs are present it first
 * posts on_buzz_id_list_arrival, and fires on_buzz_item_list_arrival only if the manager reports
 * no new item was added.
 */
package com.zalsabex.buzz.processor;

import com.veltenex.chat3.ProtoCodec;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzRequestBuddyBuzzSuccessInfo;
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.sellevel.dailylife.Cursor;
import com.sellevel.dailylife.IDListResponse;

import java.io.IOException;
import java.util.List;

public class BBBuzzIDListProcessor extends AbstractTCPProcessor {
	
	@Override
	public int getCommand() {
		return 4;
	}
	
	@Override
	public void processLogic(byte[] pt, int start, int len)
			throws IOException {
		
		IDListResponse response = ProtoCodec.CursorCodec.parseFrom(pt, start, len, IDListResponse.class);
		List<Long> ids =   response.deleted_ids;
		if(ids != null && ids.size() > 0) {
			BBBuzzItemManager.getInstance().deleteItems(ids);
		}
		// This is built before the branches because every path reports this request id.
		RequestId requestId = new RequestId(response.request_id.toByteArray());
		Cursor cursor = response.cursor_info;
		if (response.ids != null && !response.ids.isEmpty()) {
			int count = response.ids.size();
			BBBuzzRequestBuddyBuzzSuccessInfo info = new BBBuzzRequestBuddyBuzzSuccessInfo();
			info.setCount(count);
			info.setCursor(cursor);
			info.setIdList(response.ids);
			info.setRequestId(requestId);
			EventBus2.post("on_buzz_id_list_arrival", new BusEvent(info), EventBusType.NETWORK_BUS);
			boolean hasNewItemAdded = BBBuzzItemManager.getInstance().addItemIDList(response.ids, requestId);
			// With no new item, the list-arrival event is fired here so that listeners waiting on
			// this request still get a completion.
			if (!hasNewItemAdded) {
				EventBus2.getInstance().fire("on_buzz_item_list_arrival", new BusEvent(requestId));
			}
		} else {
			EventBus2.post("on_buzz_item_list_arrival", new BusEvent(requestId), EventBusType.NETWORK_BUS);
		}
		
	}
}
