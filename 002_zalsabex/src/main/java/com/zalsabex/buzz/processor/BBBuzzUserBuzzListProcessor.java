/*
 * Handles the user buzz id list response (command 3) by parsing an IDListResponse. A non-empty id
 * list is packed with its cursor, count and request id into a success info. The item manager call
 * and the notifications are then run later through the main loop. An empty or null list posts the
 * item-list arrival immediately on the calling thread.
 */
package com.zalsabex.buzz.processor;

import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzRequestBuddyBuzzSuccessInfo;
import com.veltenex.data.RequestId;
import com.veltenex.loop.MainLoop;
import com.veltenex.notification.core.NotificationData;
import com.veltenex.notification.core.NotificationCenter;
import com.veltenex.proto.WireHolder;
import com.sellevel.dailylife.IDListResponse;

public class BBBuzzUserBuzzListProcessor extends AbstractTCPProcessor{

	@Override
	public int getCommand() {
		return 3;
	}

	@Override
	public void processLogic(byte[] data, int offset, int length) {
		// Both locals are final so the Runnable below can capture them.
		final IDListResponse res = WireHolder.instance.parseFrom(data, offset, length, IDListResponse.class);
		final RequestId requestId = new RequestId(res.request_id.toByteArray());
		if (res.ids != null && !res.ids.isEmpty()) {
			final BBBuzzRequestBuddyBuzzSuccessInfo argumentInfo = new BBBuzzRequestBuddyBuzzSuccessInfo();
			argumentInfo.setCursor(res.cursor_info);
			argumentInfo.setCount(res.ids.size());
			argumentInfo.setIdList(res.ids);
			argumentInfo.setRequestId(requestId);
			MainLoop.getInstance().post(new Runnable() {
				@Override
				public void run() {
					// The success notification is posted whatever addItemIDList returns. A false
					// result also posts the item-list arrival, so listeners get both.
					boolean requestBuzzItem = BBBuzzItemManager.getInstance().addItemIDList(res.ids, requestId);
					NotificationCenter.getInstance().post("on_request_buddy_buzz_success", new NotificationData(argumentInfo));
					if (!requestBuzzItem) {
						NotificationCenter.getInstance().post("on_buzz_item_list_arrival", new NotificationData(requestId));
					}
				}
			});
		} else {
			NotificationCenter.getInstance().post("on_buzz_item_list_arrival", new NotificationData(requestId));
		}
	}

}
