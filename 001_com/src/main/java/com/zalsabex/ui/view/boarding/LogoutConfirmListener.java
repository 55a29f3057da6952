package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.ui.base.PopupController;

/**
 * Confirm button of the splash logout popup: closes the popup and leads on to the next screen
 * (registration or boarding), since the account is logged out.
 */
final class LogoutConfirmListener implements View.OnClickListener {

    final BTSplashActivity activity;
    final PopupController popup;

    LogoutConfirmListener(BTSplashActivity activity, PopupController popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        popup.dismiss();
        activity.openNextScreen();
    }
}
