/*
 * Subscriber for the network-available event that asks the home activity's tab menu to update its
 * status; the event payload is not read.
 */
package com.zalsabex.ui.view.home;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class NetworkAvailableListener extends MainThreadSubscriber {
    final BTHomeMenuActivity activity;
    NetworkAvailableListener(BTHomeMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(BusEvent event) {
        this.activity.tabMenu.updateStatus();
    }
}
