/*
 * Posts the same "UPDATE_RECEIVED" event under "contract_upadte" as ContactUpdateBroadcaster. It
 * is used for a contact update whose version was older than the stored one, so listeners are
 * notified even though nothing was applied.
 */
package com.zalsabex.accountbinding;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

final class StaleContactUpdateNotifier implements Runnable {
    final ContactUpdateProcessor processor;

    StaleContactUpdateNotifier(ContactUpdateProcessor processor) {
        this.processor = processor;
    }

    @Override
    public final void run() {
        BusEvent ev = new BusEvent();
        ev.data = "UPDATE_RECEIVED";
        EventBus2.getInstance().post("contract_upadte", ev);
    }
}
