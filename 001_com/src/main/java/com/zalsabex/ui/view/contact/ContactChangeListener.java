/*
 * Event listener that ignores its payload and asks the presenter to schedule a list refresh.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.Listener;

final class ContactChangeListener implements Listener {
    final ContactPresenter controller;

    ContactChangeListener(ContactPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void fire(Object data) {
        this.controller.scheduleRefresh();
    }

}
