/*
 * A bus subscriber that reloads the buzz cell on any event it receives, without looking at the
 * event's contents.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class BuzzRefreshListener extends MainThreadSubscriber {
   final BBProfileBuzzItemView view;

   BuzzRefreshListener(BBProfileBuzzItemView view) {
      this.view = view;
   }

   public final void onEvent(BusEvent event) {
      this.view.scheduleLoad();
   }
}
