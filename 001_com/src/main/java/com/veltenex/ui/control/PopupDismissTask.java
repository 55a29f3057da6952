/*
 * Runnable that hides the given incoming-message popup whenever it runs.
 */
package com.veltenex.ui.control;

final class PopupDismissTask implements Runnable {
    final BBIncomingMessagePopup popup;

    PopupDismissTask(BBIncomingMessagePopup popup) {
        this.popup = popup;
    }

    @Override
    public final void run() {
        popup.hide();
    }
}
