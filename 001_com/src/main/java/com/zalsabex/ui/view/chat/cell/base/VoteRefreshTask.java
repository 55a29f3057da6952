/*
 * Callback that reruns the vote cell's updateVoteView once the cell has a bound view; before the
 * first bind it does nothing.
 */
package com.zalsabex.ui.view.chat.cell.base;

import com.veltenex.util.CancelableRunnable;

final class VoteRefreshTask extends CancelableRunnable {
   final VoteMessageCell voteCell;

   VoteRefreshTask(VoteMessageCell voteCell) {
      this.voteCell = voteCell;
   }

   @Override
   protected final void start() {
      if(this.voteCell.voteView != null) {
         this.voteCell.updateVoteView();
      }

   }
}
