/*
 * Subscriber for ack_notification_received; each event starts a new bar notification fetch on the
 * hive view.
 */
package com.zalsabex.ui.view.hive;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class BarNotificationRefresher extends MainThreadSubscriber {
   final BTHiveView owner;

   BarNotificationRefresher(BTHiveView owner) {
      this.owner = owner;
   }

   @Override
   public final void onEvent(BusEvent event) {
      this.owner.fetchBarNotifications();
   }
}
