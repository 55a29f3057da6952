/*
 * Listener that ignores its event data and starts a SessionManager login on the contact view's
 * activity, passing true and the view's contactStatusListener to receive the outcome.
 */
package com.zalsabex.ui.view.contact;

import com.zalsabex.facebook.SessionManager;
import com.veltenex.event.Listener;

final class ContactSyncListener implements Listener {
   final BTContactView view;

   ContactSyncListener(BTContactView contactView) {
      this.view = contactView;
   }

   @Override
   public final void fire(Object data) {
      SessionManager.getInstance().login(this.view.getActivity(), true, this.view.contactStatusListener);
   }
}
