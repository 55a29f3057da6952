/*
 * Posts a BusEvent with data "UPDATE_RECEIVED" under "contract_upadte" once ContactUpdateApplier
 * has written its changes. The name and data match StaleContactUpdateNotifier, so listeners cannot
 * tell the two cases apart.
 */
package com.zalsabex.accountbinding;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

final class ContactUpdateBroadcaster implements Runnable {
    final ContactUpdateApplier applier;

    ContactUpdateBroadcaster(ContactUpdateApplier applier) {
        this.applier = applier;
    }

    @Override
    public final void run() {
        BusEvent ev = new BusEvent();
        ev.data = "UPDATE_RECEIVED";
        EventBus2.getInstance().post("contract_upadte", ev);
    }
}
