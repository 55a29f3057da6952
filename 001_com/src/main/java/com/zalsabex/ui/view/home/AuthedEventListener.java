/*
 * Main-thread bus subscriber that tells the home activity's tab menu to show the connected status,
 * ignoring the event payload.
 */
package com.zalsabex.ui.view.home;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class AuthedEventListener extends MainThreadSubscriber {
    final BTHomeMenuActivity activity;
    AuthedEventListener(BTHomeMenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onEvent(BusEvent event) {
        this.activity.tabMenu.showConnectedStatus();
    }
}
