/*
 * Click handler that shows the delete confirmation only when DailyLifeManager reports no own post
 * for this item id; otherwise the click does nothing.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.veltenex.dailylife.DailyLifeManager;

final class ItemPromptClickListener implements View.OnClickListener {

    final BBDLBaseDailyItemView cell;

    ItemPromptClickListener(final BBDLBaseDailyItemView cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(final View v) {
        if (!DailyLifeManager.getInstance().hasOwnPost(cell.itemInfo.getItemId()))
            cell.showDeleteConfirm();
    }

}
