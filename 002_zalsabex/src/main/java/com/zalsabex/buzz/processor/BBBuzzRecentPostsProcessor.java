/*
 * Handles the recent-posts response (command 8) by pushing non-empty item id and comment id lists
 * to the recent manager, each with its type code. Item ids are also passed to the item manager's
 * invalidItemComment.
 */
package com.zalsabex.buzz.processor;

import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzNetworkAction;
import com.zalsabex.buzz.manager.BBBuzzRecentManager;
import com.veltenex.settings.SettingsManager;
import com.veltenex.proto.WireHolder;
import com.sellevel.dailylife.RecentPostsResponse;

import java.util.List;

public class BBBuzzRecentPostsProcessor extends AbstractTCPProcessor{
	@Override
	public int getCommand() {
		return 8;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) {
		RecentPostsResponse res = WireHolder.instance.parseFrom(data, offset, length, RecentPostsResponse.class);
		List<Long> items = res.item_ids;
		if (items != null && !items.isEmpty()) {
			// 0: item ids
			BBBuzzRecentManager.getInstance().push(items, 0);
			BBBuzzItemManager.getInstance().invalidItemComment(items);
		}
		List<Long> comments = res.comment_ids;
		if (comments != null && !comments.isEmpty()) {
			// 1: comment ids
			BBBuzzRecentManager.getInstance().push(comments, 1);
		}
		// The ack and the reset of "recent_requestid" to 0 run even when both lists are null or
		// empty.
		BBBuzzNetworkAction.getInstance().ack(res.request_id.toByteArray());
		SettingsManager.getInstance()._setLong("recent_requestid", 0L);
	}

}
