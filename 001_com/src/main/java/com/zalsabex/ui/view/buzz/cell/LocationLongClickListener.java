/*
 * Long-click handler that posts a pair of 1004 and the item's location address to the long-press
 * menu event. It returns true so the long press counts as consumed and no click follows.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.util.Pair;
import android.view.View;

import com.veltenex.core.event.BuzzEvents;

final class LocationLongClickListener implements View.OnLongClickListener {

    final BBDLBaseDailyItemView cell;

    LocationLongClickListener(final BBDLBaseDailyItemView cell) {
        this.cell = cell;
    }

    @Override
    public final boolean onLongClick(final View v) {
        BuzzEvents.getInstance().navigationEvents.getLongPressMenu().post(
            new Pair<>(Integer.valueOf(1004), cell.itemInfo.getLocationInfo().address)
        );
        return true;
    }
}
