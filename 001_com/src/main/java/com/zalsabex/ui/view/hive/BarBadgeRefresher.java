/*
 * Main-thread subscriber for bar_got_notification_info that redraws the hive view's bar badge on
 * every event, whatever the event holds.
 */
package com.zalsabex.ui.view.hive;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class BarBadgeRefresher extends MainThreadSubscriber {
   final BTHiveView owner;

   BarBadgeRefresher(BTHiveView owner) {
      this.owner = owner;
   }

   @Override
   public final void onEvent(BusEvent event) {
      this.owner.refreshBarBadge();
   }
}
