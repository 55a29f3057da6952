/*
 * Main-thread subscriber that, for any event, asks the presenter to load buddies and then schedule
 * a refresh, in that order.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ContactRefreshEventListener extends MainThreadSubscriber {
    final ContactPresenter controller;

    ContactRefreshEventListener(ContactPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(BusEvent event) {
        this.controller.loadBuddies();
        this.controller.scheduleRefresh();
    }
}
