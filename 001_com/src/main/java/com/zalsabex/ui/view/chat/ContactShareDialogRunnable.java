/*
 * Attaches the confirm callback to the share dialog, then shows the dialog centered over the chat
 * view's content view. This runnable is posted to the view's queue rather than run directly.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.ui.control.ConfirmBoxCallback;
import com.veltenex.ui.control.ConfirmPopup;

final class ContactShareDialogRunnable implements Runnable {
    private final ContactShareResultCallback parent;
    private final ConfirmPopup dialog;
    private final ConfirmBoxCallback callback;

    ContactShareDialogRunnable(
            ContactShareResultCallback parent,
            ConfirmPopup dialog,
            ConfirmBoxCallback callback) {
        this.parent = parent;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The callback is set before the dialog is shown, so a button press on the shown dialog
        // reaches it.
        this.dialog.setCallback(this.callback);
        this.dialog.showAtCenter(this.parent.view.m_contentView);
    }
}
