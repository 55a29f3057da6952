/*
 * Click handler that posts the item's id, boxed as a Long, to the post-comment navigation event.
 * Whatever observes that event decides what opens.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.veltenex.core.event.BuzzEvents;

final class ItemFavoriteClickListener implements View.OnClickListener {

    final BBDLBaseDailyItemView cell;

    ItemFavoriteClickListener(final BBDLBaseDailyItemView cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(final View v) {
        BuzzEvents.getInstance().navigationEvents.getPostComment().post(
                Long.valueOf(cell.itemInfo.getItemId())
        );
    }
}
