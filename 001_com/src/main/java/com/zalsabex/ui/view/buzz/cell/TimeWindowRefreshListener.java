/*
 * Event listener that ignores the event's contents and redraws the time-window buttons on every
 * event it receives.
 */
package com.zalsabex.ui.view.buzz.cell;

import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventListener;

final class TimeWindowRefreshListener implements EventListener {
    final BBDLTimeWindowItemView view;

    TimeWindowRefreshListener(final BBDLTimeWindowItemView view) {
        this.view = view;
    }

    @Override
    public final void onEvent(BuzzEvent event) {
        view.refreshTimeButtons();
    }

}
