/*
 * When the button is clicked, fires the profile accept-buddy event with the profile's user id,
 * boxed as an Integer.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.view.View;

import com.veltenex.core.event.GeneralEvents;

final class FooterTargetClickListener implements View.OnClickListener {
   final BBProfileFooterItemView view;

   FooterTargetClickListener(BBProfileFooterItemView view) {
      this.view = view;
   }

   public final void onClick(View v) {
      GeneralEvents.getInstance().getProfileAcceptBuddy().fire(Integer.valueOf(this.view.userId));
   }
}
