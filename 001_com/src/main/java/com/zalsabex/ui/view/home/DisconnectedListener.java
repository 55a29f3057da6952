/*
 * Subscriber for disconnect events that updates the tab menu's status only when NetworkUtils still
 * reports a connection; otherwise the event has no effect.
 */
package com.zalsabex.ui.view.home;

import com.veltenex.callsignal.NetworkUtils;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class DisconnectedListener extends MainThreadSubscriber {
    final BTHomeMenuActivity activity;
    DisconnectedListener(BTHomeMenuActivity activity) {
        this.activity = activity;
    }

    @Override

    public final void onEvent(BusEvent event) {
        if(NetworkUtils.isConnected()) {
            this.activity.tabMenu.updateStatus();
        }
    }
}
