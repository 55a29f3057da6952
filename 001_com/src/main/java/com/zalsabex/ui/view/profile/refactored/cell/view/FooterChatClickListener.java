/*
 * Opens the buddy chat for the profile's user and finishes the activity that hosts the footer.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.BTChatActivity;

final class FooterChatClickListener implements View.OnClickListener {
   final BBProfileFooterItemView view;

   FooterChatClickListener(BBProfileFooterItemView view) {
      this.view = view;
   }

   public final void onClick(View v) {
      Context context = this.view.getContext();
      // Only an Activity context is handled. With any other context nothing happens, and the chat
      // is not started either.
      if(context instanceof Activity) {
         BTChatActivity.startBuddyChat(context, this.view.userId);
         ((Activity)context).finish();
      }

   }
}
