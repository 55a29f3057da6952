/*
 * Click handler that opens the daily item's menu by passing the clicked view to the item view's
 * showItemMenu.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

final class ItemActionClickListener implements View.OnClickListener {

    final BBDLBaseDailyItemView cell;

    ItemActionClickListener(final BBDLBaseDailyItemView cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(final View v) {
        cell.showItemMenu(v);
    }

}
