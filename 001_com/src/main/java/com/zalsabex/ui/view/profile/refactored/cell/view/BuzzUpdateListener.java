/*
 * Reloads the buzz cell when a bus event carries the id of the cell's pending request.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class BuzzUpdateListener extends MainThreadSubscriber {
   final BBProfileBuzzItemView view;

   BuzzUpdateListener(BBProfileBuzzItemView view) {
      this.view = view;
   }

   public final void onEvent(BusEvent event) {
      // Events are ignored while requestId is 0 or less. The event data must be a Long.
      if(event != null && this.view.requestId > 0L) {
         long id = ((Long)event.data).longValue();
         if(this.view.requestId == id) {
            this.view.scheduleLoad();
         }
      }

   }
}
