/*
 * Event listener that casts its payload to a Long id and asks the presenter to open the group info
 * screen for it.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.Listener;

final class ContactUserEventListener implements Listener {

    final ContactPresenter controller;
    ContactUserEventListener(ContactPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void fire(Object data) {
        Long userId = (Long) data;
        this.controller.openGroupInfo(userId);
    }
}
