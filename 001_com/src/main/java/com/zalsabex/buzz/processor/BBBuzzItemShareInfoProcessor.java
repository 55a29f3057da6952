/*
 * Handles command 12 by taking the first share info entry and storing its user IDs on the matching
 * cached item. It then saves the item and posts on_buzz_item_share_info_update carrying the item's
 * ID.
 */
package com.zalsabex.buzz.processor;

import com.veltenex.chat3.ProtoCodec;
import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.EventBusType;
import com.sellevel.dailylife.ItemShareInfoResponse;

import java.io.IOException;

public class BBBuzzItemShareInfoProcessor extends AbstractTCPProcessor {
	@Override
	public int getCommand() {
		return 12;
	}
	@Override
	public void processLogic(byte [] pt, int start, int len) throws IOException {
		ItemShareInfoResponse response = ProtoCodec.CursorCodec.parseFrom(pt, start ,len, ItemShareInfoResponse.class);
		if (response.share_info != null && response.share_info.size() > 0) {
			// Only the first entry is applied, and any further entries in share_info are ignored.
			BBBuzzItemInfo itemInfo = BBBuzzItemManager.getInstance().getItem(response.share_info.get(0).item_id);
			itemInfo.setShareUserIds(response.share_info.get(0).user_id);
			BBBuzzItemManager.getInstance().save(itemInfo);
			BusEvent evt = new BusEvent();
			// Listeners get the item ID in data, not the item itself.
			evt.data = itemInfo.getItemId(); 
			EventBus2.post("on_buzz_item_share_info_update", evt, EventBusType.NETWORK_BUS);
		}
	}
}
