/*
 * Handles the result of the avatar reminder popup: on confirm it opens the profile settings
 * screen, and in every case it clears the footer view's stored callback.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.content.Context;
import android.content.Intent;

import com.zalsabex.ui.view.settings.profile.BTSettingProfileActivity;
import com.veltenex.ui.control.PopupBaseCallback;

final class AvatarReminderDialogCallback implements PopupBaseCallback {
   final Context context;
   final AvatarReminderClickListener parent;


   AvatarReminderDialogCallback(AvatarReminderClickListener parent, Context context) {
      this.parent = parent;
      this.context = context;
   }

   public final void onResult(boolean cancelled) {
      if(!cancelled) {
         Intent intent = new Intent(this.context, BTSettingProfileActivity.class);
         this.context.startActivity(intent);
      }

      // The field is cleared on cancel as well as on confirm, so the view does not keep a finished
      // callback.
      this.parent.view.actionControl = null;
   }
}
