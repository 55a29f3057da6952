/*
 * Handles LIMIT_ARRIVED for the first creation step. A response is used only if its request id
 * equals the view's pending one; the overlay is then hidden, the timeout cancelled, the limits
 * saved to the bundle and the view redrawn.
 */
package com.zalsabex.club.ui.create;

import com.zalsabex.club.protocol.ResponseLimit;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;

class LimitArrivedSubscriber extends EventSubscriber {

  final BTClubCreateStep1View view;

  LimitArrivedSubscriber(BTClubCreateStep1View view) {
    this.view = view;
  }

  @Override
  public void onEvent(BusEvent event) {
    // Assumes every LIMIT_ARRIVED event is a ResponseEvent carrying a ResponseLimit.
    ResponseEvent networkEvent = (ResponseEvent) event;

    if (networkEvent.mRequestId.equals(view.mNetworkRequest)) {

      view._hideOp();
      view.mTimer.cancel();

      view.saveData((ResponseLimit) networkEvent.data);
      view.updateUI();
    }
  }
}
