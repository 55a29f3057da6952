/*
 * Parses an item share info response, copies the share user ids of its first entry onto the stored
 * item, saves the item and posts an update event.
 */
package com.zalsabex.buzz.processor;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.ChatEvents;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.protocol.MessageParser;
import com.sellevel.dailylife.ItemShareInfo;
import com.sellevel.dailylife.ItemShareInfoResponse;

public class BBBuzzItemShareInfoProcessor extends AbstractTCPProcessor {

	public int getCommand() {
		
		return 12;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) {
		
		ItemShareInfoResponse resp = MessageParser.wire.parseFrom(data, offset, length, ItemShareInfoResponse.class);
		
		// NPE check
		if((resp.share_info != null) && (resp.share_info.size() > 0))
		{
			// Only the first share_info entry is read; any further entries in the response are
			// ignored.
			BBBuzzItemInfo info = BBBuzzItemManager.getInstance().getItem(((ItemShareInfo) resp.share_info.get(0)).item_id);
			
			info.setShareUserIds(((ItemShareInfo) resp.share_info.get(0)).user_id);
			BBBuzzItemManager.getInstance().save(info);
			
			BusEvent e = new BusEvent();
			// The event carries only the item id, not the item object.
			e.data = info.getItemId();
			EventBus2.post("on_buzz_item_share_info_update", e, ChatEvents.DEFAULT);
		}
	}

}
