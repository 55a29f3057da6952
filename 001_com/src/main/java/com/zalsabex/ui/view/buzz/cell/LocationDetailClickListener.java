/*
 * Click handler that opens the map location detail screen with the item view's context and the
 * location info of the item the view currently holds.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;

final class LocationDetailClickListener implements View.OnClickListener {

    final BBDLBaseDailyItemView cell;

    LocationDetailClickListener(final BBDLBaseDailyItemView cell) {
        this.cell = cell;
    }

    @Override
    public final void onClick(final View v) {
        BBMapLocationDetailActivity.start(cell.getContext(), cell.itemInfo.getLocationInfo());
    }
}
