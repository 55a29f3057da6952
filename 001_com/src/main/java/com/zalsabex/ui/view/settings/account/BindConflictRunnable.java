/*
 * Second callback that UnlinkFacebookTask gives to FacebookManager.login. It shows a conflict
 * toast, hides the progress overlay and logs out of Facebook. It then redraws the connected state
 * if the activity still holds its view, and cancels the pending network-error task.
 */
package com.zalsabex.ui.view.settings.account;

import com.zalsabex.app.mm.R;
import com.zalsabex.facebook2.FacebookManager;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.loop.MainThread;

final class BindConflictRunnable implements Runnable {
    final UnlinkFacebookTask task;

    BindConflictRunnable(UnlinkFacebookTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ToastManager.getInstance().showToastWithLogRes(
                R.string.facebook_account_conflicts);
        task.activity._hideOp();
        FacebookManager.getInstance().logout();

        if (task.activity.linkView != null) {
            task.activity.linkView.showConnectedState();
        }

        MainThread.getInstance().cancel(task.activity.errorTask);
    }
}
