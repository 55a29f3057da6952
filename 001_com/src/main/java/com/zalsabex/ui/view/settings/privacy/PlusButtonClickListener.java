/*
 * Opens the buddy multi-select picker with the select-contacts title, passing the grid's current
 * user list and false.
 */
package com.zalsabex.ui.view.settings.privacy;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.buddy.mselection.BTBuddyMSelectionActivity;

final class PlusButtonClickListener implements View.OnClickListener {
   final BTBlackListUserView view;

   PlusButtonClickListener(BTBlackListUserView view) {
      this.view = view;
   }

   @Override
   public final void onClick(View v) {
      BTBuddyMSelectionActivity.startSelection(view.getActivity(), R.string.label_select_contacts, view.memberGrid.getUserList(), false);
   }
}
