/*
 * Opens the public account chat for the profile's user and, when the context is an Activity,
 * finishes that activity.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.chat.BTChatActivity;

final class FooterMessageClickListener implements View.OnClickListener {
   final BBProfileFooterItemView view;

   FooterMessageClickListener(BBProfileFooterItemView view) {
      this.view = view;
   }

   public final void onClick(View v) {
      Context context = this.view.getContext();
      if(context != null) {
         BTChatActivity.startPublicAccountChat(context, this.view.userId);
         // Unlike the buddy chat button, a non-Activity context still starts the chat here; it
         // just is not finished.
         if(context instanceof Activity) {
            ((Activity)context).finish();
         }
      }

   }
}
