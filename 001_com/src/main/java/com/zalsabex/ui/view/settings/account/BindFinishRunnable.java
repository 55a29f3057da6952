/*
 * First callback that UnlinkFacebookTask gives to FacebookManager.login. It hides the progress
 * overlay, redraws the connected state if the activity still holds its view, and cancels the
 * pending network-error task.
 */
package com.zalsabex.ui.view.settings.account;

import com.veltenex.loop.MainThread;

final class BindFinishRunnable implements Runnable {
    final UnlinkFacebookTask task;

    BindFinishRunnable(UnlinkFacebookTask task) {
        this.task = task;
    }

    @Override
    public final void run() {

        task.activity._hideOp();

        if (task.activity.linkView != null) {
            task.activity.linkView.showConnectedState();
        }
        MainThread.getInstance().cancel(task.activity.errorTask);

    }
}
