/*
 * On a long press of the footer address, fires the navigation action event with a pair of 1004 and
 * the bound location's address.
 */
package com.zalsabex.buzz.ui.post;

import android.util.Pair;
import android.view.View;

import com.veltenex.geo.GeoPoint;
import com.veltenex.core.event.BuzzEvents;

final class LocationLongClickListener implements View.OnLongClickListener {

    final BTBuzzPostFooter footer;
    final GeoPoint location;

    LocationLongClickListener(BTBuzzPostFooter footer, GeoPoint location) {
        this.footer = footer;
        this.location = location;
    }

    @Override
    public final boolean onLongClick(View v) {
        BuzzEvents.getInstance().navigationEvents.getActionEvent().fire(new Pair(
            Integer.valueOf(1004), this.location.address));
        // Returning true consumes the long press, so no click on the address follows.
        return true;
    }
}
