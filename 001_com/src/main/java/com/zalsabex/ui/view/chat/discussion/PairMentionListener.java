/*
 * Takes a (chat id, user) pair from the tag-user-select event; when the id is this view's chat and
 * a user is present, it inserts the user's display name and id as a tag.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.util.Pair;

import com.veltenex.bean.BBUserInfo;
import com.veltenex.event.Listener;
import com.veltenex.ui.control.BTChatEditText;

final class PairMentionListener implements Listener {
	private final BTGroupChatView chatView;
	
	PairMentionListener(BTGroupChatView param) {
		chatView = param;
	}
	
	public final void fire(Object obj) {
    Pair p = (Pair)obj;
    if (((Long)p.first).longValue() == chatView.chatId && p.second != null) {
      ((BTChatEditText)chatView.inputEditText).insertTag(((BBUserInfo)p.second).getDisplayName(), ((BBUserInfo)p.second).getUserId().intValue());
    }
  }
}
