/*
 * Continues a successful splash login: it opens the user database for the user's id, performs the
 * login, and then schedules PostLoginRunnable on the main thread 1000 ms later.
 */
package com.zalsabex.ui.view.boarding;

import com.zalsabex.login.LoginManager;
import com.veltenex.bean.BBMyInfo;
import com.veltenex.loop.MainThread;
import com.veltenex.orm.main.UserDatabase;

final class LoginSuccessRunnable implements Runnable {

    final BTSplashActivity activity;
    final BBMyInfo info;

    LoginSuccessRunnable(BTSplashActivity activity, BBMyInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void run() {
        // The user id is unboxed here, so a missing id fails at this point.
        UserDatabase.getInstance().openUserDatabase(info.getUserId().intValue());
        LoginManager.getInstance().performLogin();
        MainThread.getInstance().postDelayed(new PostLoginRunnable(this), 1000);
    }
}
