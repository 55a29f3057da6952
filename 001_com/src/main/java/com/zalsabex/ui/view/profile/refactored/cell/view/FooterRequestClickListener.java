/*
 * Handles the request button. When connected, it fetches the user's buddy info with a fresh
 * request id and arms a timeout on the profile view; when offline, it only shows a network toast.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.media.BuddyManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.callsignal.TcpManager;
import com.veltenex.model.RequestIdFactory;

final class FooterRequestClickListener implements View.OnClickListener {
   final BBProfileFooterItemView view;

   FooterRequestClickListener(BBProfileFooterItemView view) {
      this.view = view;
   }

   public final void onClick(View v) {
      int userId = this.view.userId;
      if(TcpManager.getInstance().isConnected()) {
         BuddyManager.getInstance();
         RequestIdFactory.getInstance();
         BuddyManager.fetchBuddyInfo(userId, RequestIdFactory.nextId());
         // The timeout is armed only on the connected path, right after the fetch starts.
         this.view.profileView.scheduleRequestTimeout(10000);
      } else {
         ToastManager.getInstance().showToastRes(R.string.text_please_check_network_connection);
      }

   }
}
