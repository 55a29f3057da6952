/*
 * Event listener that casts its payload to a Long group id and asks the presenter to open that
 * group's chat.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.Listener;

final class ContactLongEventListener implements Listener {

    final ContactPresenter controller;
    ContactLongEventListener(ContactPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void fire(Object data) {
        Long groupId = (Long) data;
        this.controller.openGroupChat(groupId);
    }
}
