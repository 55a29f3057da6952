package com.veltenex.media;

import android.view.View;

import com.veltenex.ui.control.LoadingDialog2;

/**
 * Confirm handler for the logout popup: dismisses the dialog first, then tears down services.
 */
final class LogoutConfirmListener implements View.OnClickListener {
    final LogoutManager manager;
    final LoadingDialog2 popup;

    LogoutConfirmListener(LogoutManager logoutManager, LoadingDialog2 dialog) {
        this.manager = logoutManager;
        this.popup = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
        LogoutController.clearServices();
    }
}
