/*
 * Handles a tap on a map cell. If the cell has a source, it opens the location detail screen with
 * that source; otherwise it fires the display-location event with the location, so listeners can
 * show it.
 */
package com.zalsabex.ui.view.chat.cell.view;

import android.view.View;

import com.zalsabex.locationservice.location.BBMapLocationDetailActivity;
import com.veltenex.core.event.ChatEvents;
import com.veltenex.util.AppLog;

final class MapDetailClickListener implements View.OnClickListener {
    final BBMapItemUIView item;

    MapDetailClickListener(BBMapItemUIView item) {
        this.item = item;
    }

    public final void onClick(View v) {
        AppLog.d("Navigate to location detail view");
        if (item.hasSource) {
            BBMapLocationDetailActivity.start(this.item.getContext(), item.location, item.source);
        } else {
            ChatEvents.getInstance().getDisplayLocationItem().fire(item.location);
        }

    }
}
