/*
 * Main-thread bus subscriber that asks the presenter to schedule a list refresh for any event,
 * including a null one.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ContactUpdateEventListener extends MainThreadSubscriber {
    final ContactPresenter controller;

    ContactUpdateEventListener(ContactPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void onEvent(BusEvent event) {
        this.controller.scheduleRefresh();
    }
}
