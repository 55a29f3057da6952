/*
 * Shows a complete-profile reminder popup anchored on the tapped view, with later and OK buttons,
 * an icon, and the check panel hidden.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.content.Context;
import android.view.View;

import com.zalsabex.app.mm.R;
import com.veltenex.ui.control.CompleteProfileReminder;

final class AvatarReminderClickListener implements View.OnClickListener {
   final BBProfileFooterItemView view;

   AvatarReminderClickListener(BBProfileFooterItemView view) {
      this.view = view;
   }

   public final void onClick(View v) {
      Context context = v.getContext();
      CompleteProfileReminder reminder = new CompleteProfileReminder(context);
      // The callback is stored in the footer view's actionControl field until its onResult clears
      // it, so the view holds a reference to it while the popup is open.
      this.view.actionControl = new AvatarReminderDialogCallback(this, context);
      reminder.setCallback(this.view.actionControl);
      reminder.setCancelTextRes(R.string.bt_later);
      reminder.setConfirmOkText(R.string.bt_ok);
      reminder.setTextRes(R.string.label_update_avatar_reminder_radar);
      reminder.setIcon(R.drawable.feature_blacklisted_icon);
      reminder.hideCheckPanel(View.GONE);
      reminder.show(v);
   }
}
