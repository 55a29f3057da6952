/*
 * Scrolls the form's scroll view vertically to wheelHeight plus the given offset minus
 * parentHeight, clamped at zero.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

final class ScrollToOffsetRunnable implements Runnable {
  final BTDiscussionCreateVoteView voteView;
  final int scrollOffset;

  ScrollToOffsetRunnable(BTDiscussionCreateVoteView view, int offset) {
    voteView = view;
    this.scrollOffset = offset;
  }

  @Override
  public final void run() {
  	// For example, 300 + 500 - 600 = 200. A negative result is clamped to the top.
  	int offset = voteView.wheelHeight + scrollOffset - voteView.parentHeight;
  	if (offset < 0) offset=0;
      if(voteView.scrollView != null){
      	voteView.scrollView.smoothScrollTo(0,offset);
      }
  }
}
