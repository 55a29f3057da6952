/*
 * Click handler that only forwards to the item view's showOptionsMenu and uses nothing else from
 * that view.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

final class ItemOverflowClickListener implements View.OnClickListener {

    final BBDLBaseDailyItemView cell;

    ItemOverflowClickListener(final BBDLBaseDailyItemView cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(final View v) {
        cell.showOptionsMenu();
    }
}
