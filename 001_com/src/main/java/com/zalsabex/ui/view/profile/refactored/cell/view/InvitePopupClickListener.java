/*
 * Sends a voice call invitation to the profile's user, closes the invite popup, and then opens the
 * buddy chat with that user.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

import com.zalsabex.ui.view.chat.BTChatActivity;
import com.veltenex.call.VoiceCallManager;

final class InvitePopupClickListener implements View.OnClickListener {
   final BBProfileFooterItemView view;
   final InvitePopup parent;

   InvitePopupClickListener(InvitePopup parent, BBProfileFooterItemView view) {
      this.parent = parent;
      this.view = view;
   }

   public final void onClick(View v) {
      VoiceCallManager.sendCallInvitation(this.parent.view.userId);
      this.parent.popup.dismiss();
      // The user id is read through the popup's view, which is the same footer view that
      // InvitePopup passes in here.
      BTChatActivity.startBuddyChat(this.parent.view.getContext(), this.parent.view.userId);
   }
}
