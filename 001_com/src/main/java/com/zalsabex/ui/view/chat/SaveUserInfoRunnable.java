/*
 * Deletes the stored user info for the BBMyInfo's user id, then posts a ConfigInitRunnable to the
 * main thread, which logs in with that same info. The login step always comes after the delete.
 */
package com.zalsabex.ui.view.chat;

import com.veltenex.bean.BBMyInfo;
import com.veltenex.loop.MainThread;
import com.veltenex.orm.main.UserDatabase;

final class SaveUserInfoRunnable implements Runnable {
    private final BTChatPostProxyActivity activity;
    final BBMyInfo info;

    SaveUserInfoRunnable(BTChatPostProxyActivity activity, BBMyInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override
    public final void run() {
        UserDatabase.getInstance().deleteUserInfo(this.info.getUserId());
        MainThread.getInstance().post(new ConfigInitRunnable(this));
    }
}
