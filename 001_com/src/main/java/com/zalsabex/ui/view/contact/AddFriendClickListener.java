/*
 * Click listener that opens BTBuddyNewOptionActivity through the contact view's startActivity on
 * each tap; the tapped view itself is not used.
 */
package com.zalsabex.ui.view.contact;

import android.view.View;

import com.zalsabex.ui.view.buddy.add.overview.BTBuddyNewOptionActivity;

final class AddFriendClickListener implements View.OnClickListener {
   final BTContactView view;

   AddFriendClickListener(BTContactView contactView) {
      this.view = contactView;
   }

   @Override
   public final void onClick(View v) {
      this.view.startActivity(BTBuddyNewOptionActivity.class);
   }
}
