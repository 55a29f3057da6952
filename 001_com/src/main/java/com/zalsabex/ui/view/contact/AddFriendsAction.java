/*
 * Badge control for the contact view that draws the add_friends_btn image and, when its action
 * runs, opens BTBuddyNewOptionActivity.
 */
package com.zalsabex.ui.view.contact;

import android.view.View;

import com.zalsabex.app.mm.R;
import com.zalsabex.ui.view.buddy.add.overview.BTBuddyNewOptionActivity;
import com.veltenex.ui.control.Badge;

final class AddFriendsAction extends Badge {
   final BTContactView view;

   AddFriendsAction(BTContactView contactView) {
      super();
      this.view = contactView;
   }

   @Override
   public final int getDrawable() {
      return R.drawable.add_friends_btn;
   }

   /**
    * The pressed button is ignored; the stored contact view launches the screen.
    */
   @Override
   public final void doAction(View button) {
      this.view.startActivity(BTBuddyNewOptionActivity.class);
   }
}
