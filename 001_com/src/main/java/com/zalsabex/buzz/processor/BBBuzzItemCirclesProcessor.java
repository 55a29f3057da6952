/*
 * Handles command 11 by decoding per-item circle assignments and passing each item's circle IDs to
 * the circle manager. The response is logged at debug level, and nothing is posted on the bus.
 */
package com.zalsabex.buzz.processor;

import com.veltenex.chat3.ProtoCodec;
import com.zalsabex.buzz.manager.BBBuzzCircleManager;
import com.veltenex.util.Logger;
import com.sellevel.dailylife.ItemCircles;
import com.sellevel.dailylife.ItemCirclesResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class BBBuzzItemCirclesProcessor extends AbstractTCPProcessor {
	@Override
	public int getCommand() {
		return 11;
	}
	
	@Override
	public void processLogic(byte[] pt, int start, int len) throws IOException {
		ItemCirclesResponse res = ProtoCodec.CursorCodec.parseFrom(pt, start, len, ItemCirclesResponse.class);
		Logger.debug("ItemCirclesResponse:%s", res);
		List<ItemCircles> itemCircles = res.item_circles;
		// A null list ends processing. Items with null circle_ids are skipped, while an empty list
		// is still passed on.
		if (itemCircles == null) return;
		
		List<Long> ids = new ArrayList<Long>();
		for (ItemCircles itemCircle : itemCircles) {
			long itemId = itemCircle.item_id;
			List<Integer> circleIds = itemCircle.circle_ids;
			if (circleIds != null) {
				BBBuzzCircleManager.getInstance().updateItemCircles(itemId, circleIds);
			}
			
			ids.add(itemId);
		}
	}
}
