/*
 * Turns on the login manager's fake-login flag, then logs in with the BBMyInfo held by the
 * SaveUserInfoRunnable that posted this runnable.
 */
package com.zalsabex.ui.view.chat;

import com.zalsabex.account.AccountLoginManager;
import com.zalsabex.login.LoginManager;

final class ConfigInitRunnable implements Runnable {
    private final SaveUserInfoRunnable task;

    ConfigInitRunnable(SaveUserInfoRunnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        LoginManager.getInstance().setFakeLoginEnabled(true);
        AccountLoginManager.getInstance();
        AccountLoginManager.loginWithAccountInfo(this.task.info);
    }
}
