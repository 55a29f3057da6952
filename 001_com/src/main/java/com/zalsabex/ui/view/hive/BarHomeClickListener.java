/*
 * Click handler that opens the bars home or welcome screen through BarAPI, using the hive view's
 * context; BarEnterClickListener does exactly the same.
 */
package com.zalsabex.ui.view.hive;

import android.content.Context;
import android.view.View;

import com.zalsabex.bars.beetalkapi.BarAPI;

final class BarHomeClickListener implements View.OnClickListener {
   final BTHiveView owner;

   BarHomeClickListener(BTHiveView owner) {
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      Context context = this.owner.getContext();
      BarAPI.navigateToHomeOrWelcome(context);
   }
}
