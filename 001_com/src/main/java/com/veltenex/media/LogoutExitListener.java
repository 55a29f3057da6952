/*
 * Click handler for the library-error popup's confirm button: it closes the popup and then ends
 * the process with exit status 0.
 */
package com.veltenex.media;

import android.view.View;

import com.veltenex.ui.control.ModalPopup;

final class LogoutExitListener implements View.OnClickListener {
    final LogoutManager manager;
    final ModalPopup popup;

    LogoutExitListener(LogoutManager logoutManager, ModalPopup dialog) {
        this.manager = logoutManager;
        this.popup = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
        System.exit(0);
    }
}
