/*
 * Handles an avatar long-press that carries a user id: it looks up that user's info, starts a tag
 * in the chat input and inserts the user's display name and id.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.event.Listener;
import com.veltenex.media.UserInfoManager;
import com.veltenex.ui.control.BTChatEditText;

final class UserIdMentionListener implements Listener {
	private final BTGroupChatView chatView;
	
	UserIdMentionListener(BTGroupChatView param) {
		chatView = param;
	}
	
	public final void fire(Object obj) {
	  int userId = ((Integer)obj).intValue();
	  BBUserInfo userInfo = UserInfoManager.getInstance().getUserInfo(userId);
		((BTChatEditText)chatView.inputEditText).startTag();
		((BTChatEditText)chatView.inputEditText).insertTag(userInfo.getDisplayName(), userId);
	}
}
