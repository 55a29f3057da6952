/*
 * Delayed step of the splash login, posted by LoginSuccessRunnable. It hides the splash loading
 * image if one exists, enables fake login and reconnects, then logs in with the account info
 * captured by the parent.
 */
package com.zalsabex.ui.view.boarding;

import android.view.View;

import com.zalsabex.account.AccountLoginManager;
import com.zalsabex.login.LoginManager;
import com.veltenex.media.ReconnectBackoff;

final class PostLoginRunnable implements Runnable {

    final LoginSuccessRunnable parent;

    PostLoginRunnable(LoginSuccessRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        if(parent.activity.loadingImage != null)
            parent.activity.loadingImage.setVisibility(View.GONE);
        LoginManager.getInstance().setFakeLoginEnabled(true);
        ReconnectBackoff.getInstance().enableReconnect();
        AccountLoginManager.getInstance();
        AccountLoginManager.loginWithAccountInfo(parent.info);
    }
}
