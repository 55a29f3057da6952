/*
 * Handles the vote menu: tag 17 closes the vote, and tag 16 closes and deletes it. Each sends its
 * request through DiscussionSender with a fresh RequestId kept in voteView.voteRequest, then shows
 * a please-wait message. Any other tag logs an error.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import com.zalsabex.app.mm.R;
import com.veltenex.callsignal.DiscussionSender;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.util.AppLog;
import com.veltenex.util.ResourceHelper;

final class VoteActionMenuListener implements MenuItemListener {

  final BTDiscussionVoteView voteView;

  VoteActionMenuListener(BTDiscussionVoteView view) {
    this.voteView = view;
  }

  @Override
  public final void onMenuItemClick(final Object tag) {
    switch ((Integer) tag) {
      //end vote
      case 17:
        // Each request gets a new RequestId, and the view keeps only the latest one.
        voteView.voteRequest = new RequestId();
        DiscussionSender.getInstance().closeVote(voteView.voteInfo.getVoteId(), voteView.voteRequest);
        voteView._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
        break;
      //delete vote
      case 16:
        voteView.voteRequest = new RequestId();
        DiscussionSender.getInstance().closeAndDeleteVote(voteView.voteInfo.getVoteId(), voteView.voteRequest);
        voteView._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
        break;
      default:
        AppLog.error("Invalid option - BTDiscusstionVoteView");
        break;
    }
  }
}
