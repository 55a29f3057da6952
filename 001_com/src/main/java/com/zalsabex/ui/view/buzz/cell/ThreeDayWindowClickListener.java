/*
 * Click handler that writes 259200, six times the twelve-hour listener's 43200, to
 * BUZZ_NEIGHBOUR_TIME_WINDOW and redraws the time buttons. It does nothing while the time-window
 * view reports itself pressed.
 */
package com.zalsabex.ui.view.buzz.cell;

import android.view.View;

import com.veltenex.media.DailyLifeConfig;

final class ThreeDayWindowClickListener implements View.OnClickListener {

    final BBDLTimeWindowItemView view;

    ThreeDayWindowClickListener(final BBDLTimeWindowItemView view) {
        this.view = view;
    }

    @Override
    public final void onClick(final View v) {
        if (!view.isPressed()) {
            DailyLifeConfig.getInstance()._setInt("BUZZ_NEIGHBOUR_TIME_WINDOW", 259200);
            view.refreshTimeButtons();
        }
    }
}
