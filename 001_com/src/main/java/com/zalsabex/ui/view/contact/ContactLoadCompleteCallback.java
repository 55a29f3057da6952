/*
 * Continuation that runs after a contact load. It resets the search filter, then posts the
 * contact-information bus event and notifies the adapter of changed data. Each step is skipped
 * when its field is null.
 */
package com.zalsabex.ui.view.contact;

import bolts.Task;
import bolts.Continuation;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;

final class ContactLoadCompleteCallback implements Continuation<Object, Object> {
    final ContactPresenter controller;

    ContactLoadCompleteCallback(ContactPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final Object then(Task<Object> task) {
        if (this.controller.searchFilter != null) {
            this.controller.searchFilter.reset();
        }
        if (this.controller.adapter != null) {
            EventBus2.getInstance().post("contact_information_obtained", new BusEvent());
            this.controller.adapter.notifyDataSetChanged();
        }
        return null;
    }
}
