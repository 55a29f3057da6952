package com.zalsabex.ui.view.chat;

import com.zalsabex.account.AccountManager2;
import com.zalsabex.login.LoginManager;

final class ConfigInitRunnable implements Runnable {
    private final SaveUserInfoRunnable task;

    ConfigInitRunnable(SaveUserInfoRunnable task) {
        this.task = task;
    }

    @Override
    public final void run() {
        LoginManager.getInstance().setFakeLoginEnabled(true);
        AccountManager2.getInstance();
        AccountManager2.loginWithAccountInfo(this.task.info);
    }
}
