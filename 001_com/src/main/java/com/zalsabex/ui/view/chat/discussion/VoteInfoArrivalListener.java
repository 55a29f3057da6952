/*
 * Rebuilds the topic panel when a vote-info response carries a vote whose discussion id equals
 * this view's chat id. Responses with no VoteInfo are ignored.
 */
package com.zalsabex.ui.view.chat.discussion;

import Discussion.Vote.ResponseVoteInfo;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class VoteInfoArrivalListener extends MainThreadSubscriber {
	private final BTGroupChatView chatView;
	
	VoteInfoArrivalListener(BTGroupChatView param) {
		chatView = param;
	}
	
	@Override
	public final void onEvent(BusEvent e) {
    ResponseVoteInfo m = (ResponseVoteInfo)e.data;
    if ((m.VoteInfo != null) && (m.VoteInfo.DiscussionId.longValue() == chatView.chatId)) {
      BTGroupChatView.refreshTopicPanel(chatView);
    }
	}
}
