/*
 * When the duration wheel stops scrolling, snaps it to the settled index, passing true to
 * setCurrentItem. It then posts HideWheelRunnable, so the wheel is hidden after that call.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import com.veltenex.ui.control.wheel.OnWheelSettledListener;
import com.veltenex.ui.control.wheel.WheelView;

//Wheel scrolled listener
final class WheelSettledListener implements OnWheelSettledListener {

  final BTDiscussionCreateVoteView voteView;

  WheelSettledListener(BTDiscussionCreateVoteView view) {
    voteView = view;
  }

  @Override
  public final void onScrollSettled(final WheelView wheel, final int index) {
    wheel.setCurrentItem(index, true);
    wheel.post(new HideWheelRunnable(this, wheel));
  }
}
