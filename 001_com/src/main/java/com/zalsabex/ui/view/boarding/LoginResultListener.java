/*
 * Handles a login result code on the splash screen until startup is done. It shows the loading
 * view, cancels any scheduled login, and for two codes logs out and shows a popup.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.app.mm.R;
import com.zalsabex.login.LoginManager;
import com.veltenex.event.Listener;
import com.veltenex.media.LogoutManager;
import com.veltenex.media.LogoutController;

final class LoginResultListener implements Listener {

    final BTSplashActivity activity;

    LoginResultListener(BTSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void fire(Object obj) {
        if(activity.startupDone)
            return;
        activity.setLoadingVisible(true);
        LoginManager.getInstance().cancelScheduledLogin();
        // The payload must be an Integer; any other code only gets the loading view and the
        // cancel.
        int newErrorCode = ((Integer)obj).intValue();
        if(newErrorCode == 12) {
            LogoutController.getInstance().logout();
            activity.showLogoutPopup();
        } else if(newErrorCode == 1) {
            LogoutController.getInstance().logout();
            // Code 1 uses the shared LogoutManager popup with the banned-user string, while code
            // 12 uses the splash activity's own popup.
            LogoutManager.getInstance().showLogoutPopup(R.string.hud_login_error_banned_user);
        }
    }
}
