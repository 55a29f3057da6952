/*
 * Event listener that casts its payload to an Integer user id and asks the presenter to open a
 * chat with that user.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.Listener;

final class ContactIntegerEventListener implements Listener {

    final ContactPresenter controller;
    ContactIntegerEventListener(ContactPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void fire(Object data) {
        Integer userId = (Integer) data;
        this.controller.openChat(userId);
    }

}
