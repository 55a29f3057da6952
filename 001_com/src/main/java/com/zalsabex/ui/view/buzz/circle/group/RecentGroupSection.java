/*
 * Rebuilds the list of pickable groups on each reset. It first takes the group conversations from
 * the recent chat list, in that order, then any other known group whose option bit 4 is set. The
 * second pass skips groups the first pass already added.
 */
package com.zalsabex.ui.view.buzz.circle.group;

import com.veltenex.bean.BBRecentInfo;
import com.veltenex.discussion.DiscussionInfoManager;
import com.veltenex.media.RecentChatManager;
import com.veltenex.ui.base.BaseListAdapter;

import java.util.HashMap;

final class RecentGroupSection extends BaseListAdapter {
	final BTBuzzGroupListView listView;
	RecentGroupSection(BTBuzzGroupListView listView) {
		this.listView = listView;
	}
	@Override
	public final void reset() {
		super.reset();
		// Used only as a set of discussion ids already added; the stored values are always null.
		HashMap<Long, Void> discussionIdList = new HashMap<Long, Void>();

		// first: conversation list
		for (BBRecentInfo r : RecentChatManager.getInstance().getDiscussionList() ) {
			// Throws NumberFormatException if the session id is not a decimal number; recent
			// entries whose id DiscussionInfoManager does not know are skipped.
			long id = Long.parseLong(r.getNumericSessionId());
			if( DiscussionInfoManager.getInstance().containsDiscussion(id) ) {
				GroupListItem item = new GroupListItem();
				item.setData(DiscussionInfoManager.getInstance().getItem(id));
				m_hostList.add(item);
				discussionIdList.put(id, null);
			}
		}

		// then: saved groups that are not in the conversation list
		for( long id : DiscussionInfoManager.getInstance().getDiscussionIds() ) {
			if( DiscussionInfoManager.getInstance().getItem(id).hasOptionBit4() && !discussionIdList.containsKey(id)) {
				GroupListItem roomItem = new GroupListItem();
				roomItem.setData(DiscussionInfoManager.getInstance().getItem(id));
				m_hostList.add(roomItem);
				discussionIdList.put(id, null);
			}
		}
	}
}
