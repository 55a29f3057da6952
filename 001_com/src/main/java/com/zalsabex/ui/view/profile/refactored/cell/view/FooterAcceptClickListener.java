package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

/**
 * Accepts the incoming request: true.
 */
final class FooterAcceptClickListener implements View.OnClickListener {
   final BBProfileFooterItemView view;

   FooterAcceptClickListener(BBProfileFooterItemView view) {
      this.view = view;
   }

   public final void onClick(View v) {
      this.view.profileView.handleRequest(true);
   }
}
