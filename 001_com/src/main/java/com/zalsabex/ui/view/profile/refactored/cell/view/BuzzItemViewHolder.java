/*
 * Holds the text views and the media container of one buzz cell. The byte constructor ignores its
 * argument and delegates to the private one.
 */
package com.zalsabex.ui.view.profile.refactored.cell.view;

import android.widget.LinearLayout;
import android.widget.TextView;

final class BuzzItemViewHolder {
   public LinearLayout mediaContainer;
   public TextView subtitleView;
   public TextView timeView;
   public TextView titleView;
   public TextView footerView;


   private BuzzItemViewHolder() {}

   BuzzItemViewHolder(byte unused) {
      this();
   }
}
