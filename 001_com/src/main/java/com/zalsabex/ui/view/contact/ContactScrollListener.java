/*
 * Scroll listener for the contact list that pauses avatar loading during a fling, resumes it in
 * every other scroll state, and uses flings to trigger a throttled contact reload through the
 * view's controller.
 */
package com.zalsabex.ui.view.contact;

import android.widget.AbsListView;

import com.veltenex.media.AvatarManager;
import com.veltenex.util.TimeUtils;

final class ContactScrollListener implements AbsListView.OnScrollListener {
   final BTContactView view;

   ContactScrollListener(BTContactView contactView) {
      this.view = contactView;
   }

   @Override
   public final void onScrollStateChanged(AbsListView view, int scrollState) {
      int current;
      // A reload happens at most once every 300 seconds.
      if(scrollState == SCROLL_STATE_FLING) {
         AvatarManager.getInstance().setPaused(true);
         current = TimeUtils.getCurrentSeconds();
         // Example: with the last refresh at 1000 s, a fling at 1301 s reloads and stores 1301,
         // while one at 1300 s does nothing.
         if((long)current - this.view.lastRefreshTime > 300L) {
            this.view.contactController.loadContacts();
            this.view.lastRefreshTime = (long)current;
         }
      } else {
         AvatarManager.getInstance().setPaused(false);
      }

   }

   @Override
   public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
   }
}
