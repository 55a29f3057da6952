/*
 * Handles the buddy request message popup. Either outcome makes the control panel visible again,
 * and on finish the request is sent only while the TCP connection is up.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.util.Pair;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.core.event.GeneralEvents;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.ui.control.EditTextPopupCallback;

final class FooterRequestCallback implements EditTextPopupCallback {
   final BBProfileFooterItemView view;

   private FooterRequestCallback(BBProfileFooterItemView view) {
      this.view = view;
   }

   /**
    * The byte argument is ignored; this constructor just gives the package a way to reach the
    * private one.
    */
   FooterRequestCallback(BBProfileFooterItemView view, byte unused) {
      this(view);
   }

   public final void onCancel() {
      this.view.controlPanel.setVisibility(View.VISIBLE);
   }

   public final void onFinish(String message) {
      this.view.controlPanel.setVisibility(View.VISIBLE);
      // When offline, nothing is fired and the footer is not put into pending-sent mode; only a
      // network toast is shown.
      if(TcpManager.getInstance().isConnected()) {
         GeneralEvents.getInstance().getProfileAddBuddy().fire(new Pair(Integer.valueOf(this.view.userId), message));
         this.view.setPendingSentMode();
         ToastManager.getInstance().showToastRes(R.string.label_request_sent);
      } else {
         ToastManager.getInstance().showToastRes(R.string.text_please_check_network_connection);
      }

   }
}
