/*
 * Opens an empty greeting message popup on the clicked view through showAtTop, using the chat
 * view's listener as its callback. The footer is then asked to hide while the popup is open.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.EditTextPopup;
import com.veltenex.util.ResourceHelper;

final class GreetingClickListener implements View.OnClickListener {
   final BBProfileNonBuddyChatItemView view;

   GreetingClickListener(BBProfileNonBuddyChatItemView view) {
      this.view = view;
   }

   public final void onClick(View v) {
      EditTextPopup popup = new EditTextPopup(v.getContext());
      popup.setTitle(ResourceHelper.getString(R.string.label_buddy_greeting_message));
      popup.setDefault("");
      popup.setCallBack(this.view.listener);
      popup.showAtTop(v);
      BBProfileNonBuddyChatItemView.notifyFooterVisibility(this.view, false);
   }
}
