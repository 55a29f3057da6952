/*
 * Reloads the non-buddy message list when a bus event names this cell's user, then shows the
 * request panel and rebuilds the list's rows.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.media.NonBuddyChatManager;

final class NonBuddyChatEventListener extends MainThreadSubscriber {
   final BBProfileNonBuddyChatItemView view;

   NonBuddyChatEventListener(BBProfileNonBuddyChatItemView view) {
      this.view = view;
   }

   public final void onEvent(BusEvent event) {
      // The event data must be an Integer. Events for other users, or events that arrive while the
      // list view is null, are ignored.
      if(event != null && ((Integer)event.data).intValue() == this.view.userId && this.view.listView != null) {
         NonBuddyChatManager.getInstance();
         this.view.adapter.messages = NonBuddyChatManager.getNonBuddyMessages(this.view.adapter.userId);
         this.view.requestPanel.setVisibility(View.VISIBLE);
         this.view.listView.populateViews();
      }

   }
}
