/*
 * Fills the club tag list with UserTagItem rows. reset adds one row per club member. performFilter
 * adds only members whose display name contains the search text. Both fetch the member list again
 * from BTClubInfo on every call and resolve each member's BBUserInfo through UserInfoManager. When
 * a filter leaves the list empty, a selection event with a null user is fired for the club.
 */
package com.zalsabex.ui.view.chat.tag;

import android.util.Pair;

import com.zalsabex.club.data.BTClubInfo;
import com.zalsabex.club.orm.bean.DBClubMember;
import com.veltenex.bean.BBUserInfo;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.base.BaseListAdapter;
import com.zalsabex.ui.view.chat.tag.item.UserTagItem;

import java.util.List;

final class ClubMemberSection extends BaseListAdapter {
	
	final BBClubTagOverlayListView overlayView;
	
	ClubMemberSection(BBClubTagOverlayListView overlayView) {
		this.overlayView = overlayView;
	}
	
	@Override
	public final void reset() {
		super.reset();
		List<DBClubMember> clubMembers = new BTClubInfo((int)overlayView.clubId).getMembers();
		
		// A null member list adds no rows.
		if(clubMembers != null) {
			for(DBClubMember member: clubMembers) {
				BBUserInfo user = UserInfoManager.getInstance().getUserInfo(member.getUserId());
				
				UserTagItem item = new UserTagItem();
				item.setData(user);
				m_hostList.add(item);
			}
		}
	}
	
	@Override
	public final void performFilter(String prefix) {
		super.performFilter(prefix);
		List<DBClubMember> clubMembers = new BTClubInfo((int)overlayView.clubId).getMembers();
		
		if(clubMembers != null) {
			for(DBClubMember member: clubMembers) {
				BBUserInfo user = UserInfoManager.getInstance().getUserInfo(member.getUserId());
				
				// Example: for the display name "Blue Team", a search for "TEAM" matches because
				// both sides become "blue team" and "team"; a search for "bt" does not match.
				String displayName = user.getDisplayName();
				// Both the display name and the prefix are lowercased, so matching ignores
				// case. Any substring matches, not only a leading one.
				if (displayName.toLowerCase().contains(prefix.toLowerCase())) {
					UserTagItem item = new UserTagItem();
					item.setData(user);
					
					m_hostList.add(item);
				}
			}
			// The check covers the whole list after filtering. It is skipped entirely when the
			// member list is null, so no empty-result event is fired in that case.
			if (m_hostList.size() == 0) {
				ChatEvents.getInstance().getTagUserSelect().fire(new Pair<Long, BBUserInfo>(overlayView.clubId, null));
			}
		}
	}
}
