package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

/**
 * Rejects the incoming request: false.
 */
final class FooterRejectClickListener implements View.OnClickListener {
   final BBProfileFooterItemView view;

   FooterRejectClickListener(BBProfileFooterItemView view) {
      this.view = view;
   }

   public final void onClick(View v) {
      this.view.profileView.handleRequest(false);
   }
}
