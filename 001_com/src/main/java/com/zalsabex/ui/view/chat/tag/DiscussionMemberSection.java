/*
 * Fills the discussion tag list with UserTagItem rows. reset adds one row per discussion member.
 * performFilter adds only members whose display name contains the search text. Each call loads the
 * discussion afresh through DiscussionHolder.loadById and resolves each member id through
 * UserInfoManager.
 */
package com.zalsabex.ui.view.chat.tag;

import android.util.Pair;

import com.veltenex.bean.BBDiscussionMemberInfo;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.discussion.DiscussionHolder;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.BaseListAdapter;
import com.zalsabex.ui.view.chat.tag.item.UserTagItem;

final class DiscussionMemberSection extends BaseListAdapter {
	
	final BBDiscussionTagOverlayListView overlayView;
	
	DiscussionMemberSection(BBDiscussionTagOverlayListView overlayView) {
		this.overlayView = overlayView;
	}
	
	@Override
	public final void reset() {
		super.reset();
		
		// The loaded discussion and its member list are used without null checks.
		for(BBDiscussionMemberInfo member: DiscussionHolder.loadById(overlayView.discussionId).getMembers()) {
			BBUserInfo user = UserInfoManager.getInstance().getUserInfo(member.getMemberid());
			
			UserTagItem item = new UserTagItem();
			item.setData(user);
			m_hostList.add(item);
		}
	}
	
	@Override
	public final void performFilter(String prefix) {
		super.performFilter(prefix);
		
		for(BBDiscussionMemberInfo member: DiscussionHolder.loadById(overlayView.discussionId).getMembers()) {
			BBUserInfo user = UserInfoManager.getInstance().getUserInfo(member.getMemberid());
			
			// Example: "Blue Team" matches a search for "LUE T", since both become lowercase and
			// the text sits inside the name.
			String displayName = user.getDisplayName();
			// Matching is on any substring of the lowercased display name. The prefix is
			// lowercased too.
			if (displayName.toLowerCase().contains(prefix.toLowerCase())) {
				UserTagItem item = new UserTagItem();
				item.setData(user);
				
				m_hostList.add(item);
			}
		}
		
		// Runs after every filter. An empty result fires a selection event with a null user, keyed
		// by discussionId.
		if (m_hostList.size() == 0) {
			ChatEvents.getInstance().getTagUserSelect().fire(new Pair<Long, BBUserInfo>(overlayView.discussionId, null));
		}

	}
}
