/*
 * On each event, cancels the footer view's refreshTask on the main thread loop, so a queued
 * refresh does not run later.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;

final class FooterRemoveListener implements Listener {
   final BBProfileFooterItemView view;

   FooterRemoveListener(BBProfileFooterItemView view) {
      this.view = view;
   }

   public final void fire(Object data) {
      // Null data is ignored here. Any other data must be a Boolean.
      MainThread.getInstance().cancel(this.view.refreshTask);
   }
}
