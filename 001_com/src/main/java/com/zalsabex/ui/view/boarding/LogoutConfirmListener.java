package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.veltenex.ui.base.ContentPopup;

/**
 * Confirm button of the splash logout popup: closes the popup and leads on to the next screen
 * (registration or boarding), since the account is logged out.
 */
final class LogoutConfirmListener implements View.OnClickListener {

    final BTSplashActivity activity;
    final ContentPopup popup;

    LogoutConfirmListener(BTSplashActivity activity, ContentPopup popup) {
        this.activity = activity;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        popup.dismiss();
        activity.openNextScreen();
    }
}
