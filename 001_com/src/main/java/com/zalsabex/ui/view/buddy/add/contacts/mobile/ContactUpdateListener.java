/*
 * Receives contact update bus events for BTBuddyMobileContactView and, for each non-null event,
 * posts a ContactUpdateTask to the main thread loop, which updates the list and search bar.
 */
package com.zalsabex.ui.view.buddy.add.contacts.mobile;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;

/**
 * Callback class for Contact List Update event
 */
final class ContactUpdateListener extends MainThreadSubscriber {
    final BTBuddyMobileContactView contactView;


    ContactUpdateListener(BTBuddyMobileContactView view) {
        this.contactView = view;

    }


    public final void onEvent(BusEvent busEvent) {
        if(busEvent != null) {
            MainThread.getInstance().post(new ContactUpdateTask(this));
        }
    }
}
