/*
 * Post button for the vote creation form: shows the post_btn drawable and, when pressed, submits
 * the vote through BTDiscussionCreateVoteView.submitVote.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.Badge;

final class PostButtonAction extends Badge {
	 final BTDiscussionCreateVoteView voteView;
	 
	 PostButtonAction(BTDiscussionCreateVoteView view) {
		 super();
		 this.voteView = view;
	 }
	 
    @Override
    public int getDrawable() {
        return R.drawable.post_btn;
    }

    @Override
    public void doAction(View container) {
        BTDiscussionCreateVoteView.submitVote(voteView);
    }
}
