/*
 * Rebuilds the rows of the shared-with list from the cached post item on each reset. Mentioned
 * users come first, in their stored order, then any shared users not already listed.
 */
package com.zalsabex.buzz.post.privacy;

import com.zalsabex.buzz.bean.BBBuzzItemInfo;
import com.zalsabex.buzz.manager.BBBuzzItemManager;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.HostListSection;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class BTBuzzPrivacyListHostSection extends HostListSection<BTBuzzPrivacyListItemHost> {

	final BTBuzzPrivacyListView listView;


	BTBuzzPrivacyListHostSection(BTBuzzPrivacyListView view) {
		listView = view;
	}

	@Override
	public void reset() {
		super.reset();
		// Serves as a set of user ids already added; the values are not used.
		Map<Integer, Object> uidMap = new HashMap<Integer, Object>();

		BBBuzzItemInfo item = BBBuzzItemManager.getInstance().getItem(listView.mItemId);

		List<Integer> mentionUids = item.getMentionUserIds();
		if (mentionUids != null) {

			for (Integer uid : mentionUids) {
				BTBuzzPrivacyListItemHost itemHost = new BTBuzzPrivacyListItemHost();
				itemHost.setData(UserInfoManager.getInstance().getUserInfo(uid));
				m_hostList.add(itemHost);
				uidMap.put(uid, null);
			}
		}

		// Example: mentions [5, 7] and shares [7, 9] give rows for 5, 7 and 9, with 7 appearing
		// only once.
		if (item.getShareUserIds() != null) {
			List<Integer> shareUserIds = item.getShareUserIds();

			if (shareUserIds != null) {
				for (Integer uid : shareUserIds) {
					if (!uidMap.containsKey(uid)) {
						BTBuzzPrivacyListItemHost itemHost = new BTBuzzPrivacyListItemHost();
						itemHost.setData(UserInfoManager.getInstance().getUserInfo(uid));
						m_hostList.add(itemHost);
						uidMap.put(uid, null);
					}
				}
			}
		}
	}
}
