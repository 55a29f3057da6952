/*
 * Click listener that opens the vote screen with the session's own id, not the view's chatId, and
 * the session's active vote id.
 */
package com.zalsabex.ui.view.chat.discussion;

import android.view.View;

import com.zalsabex.ui.view.chat.discussion.vote.BTDiscussionVoteActivity;
import com.veltenex.chat.ChatSession;

final class VoteOpenClickListener implements View.OnClickListener {
    final BTGroupChatView view;
    final ChatSession session;

    VoteOpenClickListener(BTGroupChatView view, ChatSession session) {
        this.view = view;
        this.session = session;
    }

    @Override
    public final void onClick(View v) {
        BTDiscussionVoteActivity.startVote(view.getContext(), this.session.getId(), this.session.getActiveVoteId());
    }
}
