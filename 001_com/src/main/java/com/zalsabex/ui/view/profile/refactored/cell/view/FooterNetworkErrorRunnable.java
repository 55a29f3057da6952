/*
 * Reports a network error by calling _hideOp on the profile view and showing a network error
 * toast.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;

final class FooterNetworkErrorRunnable implements Runnable {
   final BBProfileFooterItemView view;

   FooterNetworkErrorRunnable(BBProfileFooterItemView view) {
      this.view = view;
   }

   public final void run() {
      // Does nothing when the profile view is null.
      if(this.view.profileView != null) {
         this.view.profileView._hideOp();
         ToastManager.getInstance().showToastRes(R.string.hud_error_network);
      }

   }
}
