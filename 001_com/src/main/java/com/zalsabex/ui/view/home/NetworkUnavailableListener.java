/*
 * Subscriber for the network-unavailable event that hides the status shown by the home activity's
 * tab menu, without reading the event.
 */
package com.zalsabex.ui.view.home;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class NetworkUnavailableListener extends MainThreadSubscriber {
    final BTHomeMenuActivity activity;
    NetworkUnavailableListener(BTHomeMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(BusEvent event) {
        this.activity.tabMenu.hideStatus();
    }
}
