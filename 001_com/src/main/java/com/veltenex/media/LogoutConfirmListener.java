/*
 * Click handler for the logout popup's confirm button: it closes the popup first and then calls
 * LogoutController.clearServices.
 */
package com.veltenex.media;

import android.view.View;

import com.veltenex.ui.control.ModalPopup;

final class LogoutConfirmListener implements View.OnClickListener {
    final LogoutManager manager;
    final ModalPopup popup;

    LogoutConfirmListener(LogoutManager logoutManager, ModalPopup dialog) {
        this.manager = logoutManager;
        this.popup = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
        LogoutController.clearServices();
    }
}
