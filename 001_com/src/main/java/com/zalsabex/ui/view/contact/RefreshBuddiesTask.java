/*
 * Worker task, queued by ContactTabClickListener, that asks ContactManager to refresh contacts
 * with a false flag.
 */
package com.zalsabex.ui.view.contact;

import com.zalsabex.contact.ContactManager;

final class RefreshBuddiesTask implements Runnable {
   final ContactTabClickListener owner;

   RefreshBuddiesTask(ContactTabClickListener listener) {
      this.owner = listener;
   }

   @Override
   public final void run() {
      ContactManager.getInstance().refreshContacts(false);
   }
}
