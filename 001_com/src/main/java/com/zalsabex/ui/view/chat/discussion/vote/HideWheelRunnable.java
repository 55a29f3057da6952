/*
 * Hides the duration wheel. WheelSettledListener posts it, so the wheel disappears on a later pass
 * of the message queue, after snapping to the settled item.
 */
package com.zalsabex.ui.view.chat.discussion.vote;

import android.view.View;

import com.veltenex.ui.control.wheel.WheelView;

final class HideWheelRunnable implements Runnable {

  final WheelSettledListener wheelListener;
  final WheelView wheel;

  HideWheelRunnable(WheelSettledListener listener, WheelView w) {
    this.wheelListener = listener;
    this.wheel = w;
  }

  @Override
  public final void run() {
      wheel.setVisibility(View.GONE);
  }
}
