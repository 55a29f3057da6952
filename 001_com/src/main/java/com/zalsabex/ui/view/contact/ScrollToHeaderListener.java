/*
 * Listener that ignores its data and posts a ScrollToHeaderTask to the main thread, so the list
 * scroll happens there.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;

final class ScrollToHeaderListener implements Listener {
   final BTContactView view;

   ScrollToHeaderListener(BTContactView contactView) {
      this.view = contactView;
   }

   @Override
   public final void fire(Object data) {
      MainThread.getInstance().post(new ScrollToHeaderTask(this));
   }
}
