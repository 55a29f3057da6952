package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

/**
 * The flip dislike button: passes a dislike (false) to the profile view.
 */
final class FooterRejectClickListener implements View.OnClickListener {
   final BBProfileFooterItemView view;

   FooterRejectClickListener(BBProfileFooterItemView view) {
      this.view = view;
   }

   public final void onClick(View v) {
      this.view.profileView.onLikeChosen(false);
   }
}
