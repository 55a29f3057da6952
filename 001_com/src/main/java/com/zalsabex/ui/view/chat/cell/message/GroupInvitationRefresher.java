/*
 * Callback for UserInfoManager.requestUserInfo; run redraws the owner cell's sender from the user
 * info fetched again, provided the cell's view tag still equals this invitation's user id.
 */
package com.zalsabex.ui.view.chat.cell.message;

import com.zalsabex.club.data.BBGroupInvitationItemInfo;
import com.veltenex.media.UserInfoManager;

final class GroupInvitationRefresher implements java.lang.Runnable {
	
	final GroupInvitationChatItemCell owner;
	final BBGroupInvitationItemInfo info;
	
	GroupInvitationRefresher(GroupInvitationChatItemCell owner, BBGroupInvitationItemInfo info) {
		this.owner = owner;
		this.info = info;
	}
	
	@Override
	public final void run() {
		// only refresh if the view still shows the same user
		if (owner.invitationView.getTag().equals(info.getUserId())){
			owner.showUserInfo(UserInfoManager.getInstance().getUserInfo(info.getUserId()));
		}
	}
}
