/*
 * Runs after ChatMessageManager.openChat has requested missing user info. It reloads the info, and
 * only when that info exists with a nonzero version does it increment the unread key:
 * UnreadManager.paPrefix + userId for service accounts, or buddyPrefix + userId otherwise.
 */
package com.veltenex.media;

import com.veltenex.bean.BBUserInfo;

final class UserInfoRefreshTask implements Runnable {
	final ChatMessageManager owner;
	final int userId;
	
	UserInfoRefreshTask(ChatMessageManager owner, int userId) {
		this.owner = owner;
		this.userId = userId;
	}
	
	@Override
	public final void run() {
		BBUserInfo userInfo = UserInfoManager.getInstance().loadUserInfo(userId);
		if(userInfo != null && userInfo.getVersion() != 0){
			if (userInfo.isService()) {
				UnreadManager.getInstance().incrementCount(UnreadManager.paPrefix + userId);
			} else {
				UnreadManager.getInstance().incrementCount(UnreadManager.buddyPrefix + userId);
			}
		}
	}
}
