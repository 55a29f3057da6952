/*
 * Handles the public-account item response (command 14) by parsing a Wire-encoded
 * ResponsePublicAccountItem and syncing the buzz item DAO from it. Each listed item is either
 * deleted from the DAO or recorded as an id to load, with an incomplete placeholder saved when the
 * stored record is unusable. Notifications then go out in a fixed order: the id list, then the
 * item-list arrival when nothing more will be loaded, then the deleted ids. The response version
 * is written to the "PUBLIC_ACCOUNT_BUZZ_TMP_VERSION" setting in both branches.
 */
package com.zalsabex.buzz.processor;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.dao.DatabaseManager;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.zalsabex.buzz.manager.BBBuzzRequestBuddyBuzzSuccessInfo;
import com.veltenex.data.RequestId;
import com.veltenex.settings.SettingsManager;
import com.veltenex.notification.core.data.NotificationListData;
import com.veltenex.notification.core.NotificationData;
import com.veltenex.notification.core.NotificationCenter;
import com.veltenex.notification.core.DispatchMode;
import com.squareup.wire.Wire;
import com.sellevel.dailylife.PublicAccountItem;
import com.sellevel.dailylife.ResponsePublicAccountItem;

import java.util.ArrayList;

public class BBBuzzPublicAccountProcessor extends AbstractTCPProcessor {
	
	public int getCommand() {
		return 14;
	}
	
	@Override
	public void processLogic(byte[] data, int offset, int length) {
		ResponsePublicAccountItem res = new Wire().parseFrom(data, offset, length, ResponsePublicAccountItem.class);
		// An empty or missing item list stores the version and posts the arrival notification.
		if (res.items == null || res.items.size() <= 0) {
			SettingsManager.getInstance()._setInt("PUBLIC_ACCOUNT_BUZZ_TMP_VERSION", res.version);
			NotificationCenter.post("on_buzz_item_list_arrival", new NotificationData(new RequestId(res.request_id.toByteArray())), DispatchMode.DEFAULT);
		} else {
			ArrayList<Long> idlist = new ArrayList<Long>();
			ArrayList<Long> deleteList = new ArrayList<Long>();
			// One RequestId is built before the loop and shared by every notification and by the
			// item manager call in this branch.
			RequestId requestId = new RequestId(res.request_id.toByteArray());
			for (PublicAccountItem item : res.items) {
				Long item_id = item.item_id;
				// status 1 marks a deleted item
				if (item.status == 1) {
					DatabaseManager.getBuzzItemDao().delete(item_id);
					deleteList.add(item_id);
				} else {
					idlist.add(item_id);

					BBBuzzItemInfo target = DatabaseManager.getBuzzItemDao().get(item_id);
					// A placeholder is saved when the stored record is missing, not complete, or
					// has a zero timestamp. For example, a stored complete item whose timestamp is
					// 0 still gets a new info carrying only its id, a false complete flag and the
					// public-account flag.
					if (target == null || !target.isComplete() || target.getTimeStamp() == 0) {
						BBBuzzItemInfo info = new BBBuzzItemInfo();
						info.setItemId(item_id);
						info.setCompleteFlag(false);
						info.setFromPublicAccount(true);
						DatabaseManager.getBuzzItemDao().save(info);
					}
				}
			}
			
			if (!idlist.isEmpty()) {
				int count = idlist.size();
				BBBuzzRequestBuddyBuzzSuccessInfo argumentInfo = new BBBuzzRequestBuddyBuzzSuccessInfo();
				argumentInfo.setCount(count);
				// The public-account response gives no cursor, so a null cursor goes to listeners
				// of the id-list notification.
				argumentInfo.setCursor(null);
				argumentInfo.setIdList(idlist);
				argumentInfo.setRequestId(requestId);
				NotificationCenter.post("on_buzz_id_list_arrival", new NotificationData(argumentInfo), DispatchMode.DEFAULT);
				
				// The ids go to the item manager only after the id-list notification is posted. A
				// false result leads to the item-list arrival being posted here instead.
				boolean requestBuzzItem = BBBuzzItemManager.getInstance().addItemIDList(idlist, requestId);
				if (!requestBuzzItem) {
					NotificationCenter.post("on_buzz_item_list_arrival", new NotificationData(requestId), DispatchMode.DEFAULT);
				}
			} else {
				// This branch is reached when every item had status 1, so the request still ends
				// with an arrival notification.
				NotificationCenter.post("on_buzz_item_list_arrival", new NotificationData(requestId), DispatchMode.DEFAULT);	
			}
			
			if (deleteList.size() > 0) {
				NotificationCenter.post("buzz_posts_deleted", new NotificationListData(deleteList), DispatchMode.DEFAULT);
			}

			// The version is stored only after all notifications for this response have been
			// posted.
			SettingsManager.getInstance()._setInt("PUBLIC_ACCOUNT_BUZZ_TMP_VERSION", res.version);
		}
	}
}
