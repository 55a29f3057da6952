/*
 * Click callback that opens the vote screen with the group chat view's chatId and the session's
 * active vote id.
 */
package com.zalsabex.ui.view.chat.discussion;

import com.zalsabex.ui.view.chat.discussion.vote.BTDiscussionVoteActivity;
import com.veltenex.chat.ChatSession;
import com.veltenex.ui.control.ClickCallback;

final class VoteOpenCallback implements ClickCallback {
    final BTGroupChatView view;
    final ChatSession session;

    VoteOpenCallback(BTGroupChatView view, ChatSession session) {
        this.view = view;
        this.session = session;
    }

    @Override
    public final void onClick() {
        BTDiscussionVoteActivity.startVote(view.getContext(), view.chatId, this.session.getActiveVoteId());
    }
}
