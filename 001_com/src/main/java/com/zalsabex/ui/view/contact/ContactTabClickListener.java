/*
 * Click handler that sets the "contact" flag in PrivacyPrefs, queues a contact refresh on the
 * worker tasks and then refreshes the view's banner.
 */
package com.zalsabex.ui.view.contact;

import android.view.View;

import com.veltenex.loop.WorkerTasks;
import com.veltenex.media.PrivacyPrefs;

final class ContactTabClickListener implements View.OnClickListener {
   final BTContactView view;

   ContactTabClickListener(BTContactView contactView) {
      this.view = contactView;
   }

   @Override
   public final void onClick(View v) {
      PrivacyPrefs.getInstance()._setBoolean("contact", true);
      WorkerTasks.getInstance().post(new RefreshBuddiesTask(this));
      // The banner refresh runs at once and does not wait for the queued contact refresh.
      this.view.refreshBanner();
   }
}
