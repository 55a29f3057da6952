/*
 * Bus subscriber that, whenever the public account list arrives, schedules the host's rebind to
 * run one second later through the host's handler.
 */
package com.zalsabex.ui.view.contact.publicaccount;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ListArrivedListener extends MainThreadSubscriber {

    final PublicAccountHost host;

    ListArrivedListener(final PublicAccountHost host) {
        this.host = host;
    }

    @Override
    public final void onEvent(BusEvent event) {
        // rebind the list after one second
        host.handler.schedule(host.bindDataRunnable, 1000);
    }
}
