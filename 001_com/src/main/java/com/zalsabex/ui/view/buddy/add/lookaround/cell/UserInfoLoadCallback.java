/*
 * Completion callback for the user info request; it moves to the main thread by posting
 * UserInfoApplyTask instead of touching views itself.
 */
package com.zalsabex.ui.view.buddy.add.lookaround.cell;

import com.veltenex.loop.MainThread;

final class UserInfoLoadCallback implements Runnable {
    final UserInfoLoadTask task;

    UserInfoLoadCallback(UserInfoLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        MainThread.getInstance().post(new UserInfoApplyTask(this));
    }
}
