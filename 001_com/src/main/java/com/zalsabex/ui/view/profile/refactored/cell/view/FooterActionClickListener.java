/*
 * A click handler that opens the footer view's greeting popup through its static showGreetingPopup
 * method.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

final class FooterActionClickListener implements View.OnClickListener {
   final BBProfileFooterItemView view;

   FooterActionClickListener(BBProfileFooterItemView view) {
      this.view = view;
   }

   public final void onClick(View v) {
      BBProfileFooterItemView.showGreetingPopup(this.view);
   }
}
