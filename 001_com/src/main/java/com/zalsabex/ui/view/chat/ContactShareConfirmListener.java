/*
 * Sends the chosen contact's card from the chat view when the share confirmation is accepted. A
 * cancelled dialog sends nothing.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.ui.control.ConfirmBoxCallback;

final class ContactShareConfirmListener implements ConfirmBoxCallback {
    private final int contactId;
    private final ContactShareResultCallback parent;

    ContactShareConfirmListener(
            ContactShareResultCallback parent,
            int contactId) {
        this.parent = parent;
        this.contactId = contactId;
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean aCanceled) {
        if (!aCanceled) {
            this.parent.view.sendContactCard(this.contactId);
        }
    }
}
