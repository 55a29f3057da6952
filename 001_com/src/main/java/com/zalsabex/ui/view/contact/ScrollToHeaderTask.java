/*
 * Main-thread task that moves the contact list selection to the first row after its header views,
 * skipping this while the view's list is null.
 */
package com.zalsabex.ui.view.contact;

final class ScrollToHeaderTask implements Runnable {
   final ScrollToHeaderListener owner;

   ScrollToHeaderTask(ScrollToHeaderListener listener) {
      this.owner = listener;
   }

   @Override
   public final void run() {
      if(this.owner.view.listView != null) {
         this.owner.view.listView.setSelectionAfterHeaderView();
      }

   }
}
