/*
 * Rebuilds the topic panel when a vote status event's vote belongs to this view's chat, comparing
 * its discussion id with chatId.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.veltenex.bean.BBVoteInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class VoteStatusListener extends MainThreadSubscriber {
	private final BTGroupChatView chatView;
	
	VoteStatusListener(BTGroupChatView param) {
		chatView = param;
	}
	
	@Override
	public final void onEvent(BusEvent e) {
		if (((BBVoteInfo)e.data).getDiscussionID() == chatView.chatId) {
	    BTGroupChatView.refreshTopicPanel(chatView);
		}
	}
}
