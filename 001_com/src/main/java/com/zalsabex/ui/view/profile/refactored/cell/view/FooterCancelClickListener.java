package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

/**
 * The report button: opens the report menu of the profile view.
 */
final class FooterCancelClickListener implements View.OnClickListener {
   final BBProfileFooterItemView view;

   FooterCancelClickListener(BBProfileFooterItemView view) {
      this.view = view;
   }

   public final void onClick(View v) {
      this.view.profileView.onReportClicked();
   }
}
