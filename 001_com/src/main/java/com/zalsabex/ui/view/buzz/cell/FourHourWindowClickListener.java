/*
 * Click handler that writes 14400 to BUZZ_NEIGHBOUR_TIME_WINDOW and redraws the time buttons. The
 * sibling listeners write 43200 and 259200 instead, and nothing happens while the time-window view
 * reports itself pressed.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.veltenex.media.DailyLifeConfig;

final class FourHourWindowClickListener implements View.OnClickListener {

    final BBDLTimeWindowItemView view;

    FourHourWindowClickListener(final BBDLTimeWindowItemView view) {
        this.view = view;
    }

    @Override
    public final void onClick(final View v) {
        if (!view.isPressed()) {
            DailyLifeConfig.getInstance()._setInt("BUZZ_NEIGHBOUR_TIME_WINDOW", 14400);
            view.refreshTimeButtons();
        }
    }
}
