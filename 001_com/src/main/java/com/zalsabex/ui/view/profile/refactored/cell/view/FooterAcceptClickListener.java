package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

/**
 * The flip like button: passes a like (true) to the profile view.
 */
final class FooterAcceptClickListener implements View.OnClickListener {
   final BBProfileFooterItemView view;

   FooterAcceptClickListener(BBProfileFooterItemView view) {
      this.view = view;
   }

   public final void onClick(View v) {
      this.view.profileView.onLikeChosen(true);
   }
}
