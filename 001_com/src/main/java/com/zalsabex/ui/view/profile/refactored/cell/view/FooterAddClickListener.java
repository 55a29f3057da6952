/*
 * Handles the call button. An online user is called directly, an unexpired last invite only shows
 * an invite-sent toast, and otherwise the voice call invite popup is shown.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.imageloader.buddy.BuddyCache;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;
import com.veltenex.call.ExpiringTimestamps;
import com.veltenex.call.VoiceCallManager;

final class FooterAddClickListener implements View.OnClickListener {
   final BBProfileFooterItemView view;

   FooterAddClickListener(BBProfileFooterItemView view) {
      this.view = view;
   }

   public final void onClick(View v) {
      BuddyCache.getInstance();
      if(BuddyCache.isOnline(this.view.userId)) {
         VoiceCallManager.getInstance().startOutgoingCall(this.view.userId);
      } else if(!ExpiringTimestamps.getInstance().isLastTimeExpired(this.view.userId)) {
         ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.hud_invite_sent));
      } else {
         new InvitePopup(this.view).show(this.view.getContentView());
      }
   }
}
