/*
 * Opens the buzz activity from the hive view's context whenever the buzz row is clicked.
 */
package com.zalsabex.ui.view.hive;

import android.content.Context;
import android.view.View;

import com.zalsabex.ui.view.buzz.BTBuzzActivity;

final class BuzzClickListener implements View.OnClickListener {
   final BTHiveView owner;

   BuzzClickListener(BTHiveView owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      Context context = this.owner.getContext();
      BTBuzzActivity.start(context);
   }
}
