/*
 * Bus subscriber on the main thread that, for any event it receives, calls the contact view's
 * _hideOp and clears its loadingPending flag.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ContactEventHandler extends MainThreadSubscriber {
   final BTContactView view;

   ContactEventHandler(BTContactView contactView) {
      this.view = contactView;
   }

   @Override
   public final void onEvent(BusEvent ev) {
      this.view._hideOp();
      this.view.loadingPending = false;
   }
}
