/*
 * Event listener that casts its payload to Integer and passes it to the presenter's openUserInfo.
 * A payload of any other type throws ClassCastException.
 */
package com.zalsabex.ui.view.contact;

import com.veltenex.event.Listener;

final class ContactCountEventListener implements Listener {

    final ContactPresenter controller;
    ContactCountEventListener(ContactPresenter controller) {
        this.controller = controller;
    }

    @Override
    public final void fire(Object data) {
        Integer contactCount = (Integer) data;
        this.controller.openUserInfo(contactCount);
    }

}
