/*
 * Click handler that only forwards to the item view's showResendMenu and uses nothing else from
 * that view.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

final class ItemShareClickListener implements View.OnClickListener {

    final BBDLBaseDailyItemView cell;

    ItemShareClickListener(final BBDLBaseDailyItemView cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(final View v) {
        cell.showResendMenu();
    }
}
