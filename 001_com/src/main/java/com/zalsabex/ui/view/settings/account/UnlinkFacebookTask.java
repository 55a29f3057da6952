/*
 * Runs after the login started by unbindFacebook. It shows a progress overlay and re-enables
 * errorTask, posting it to fire after 10 seconds. It then logs in through FacebookManager, with
 * BindFinishRunnable and BindConflictRunnable as the two outcomes.
 */
package com.zalsabex.ui.view.settings.account;

import com.zalsabex.facebook2.FacebookManager;
import com.veltenex.loop.MainThread;
import com.veltenex.util.CancelableRunnable;

final class UnlinkFacebookTask extends CancelableRunnable {
    final BTLinkFacebookActivity activity;

    UnlinkFacebookTask(BTLinkFacebookActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected final void start() {
        BTLinkFacebookActivity.displayProgress(activity, "", false);
        // errorTask is re-enabled first because an earlier cancel may have left it disabled.
        activity.errorTask.enableRunnable();
        MainThread.getInstance().postDelayed(activity.errorTask, 10000);
        FacebookManager.getInstance().login(new BindFinishRunnable(this),
                new BindConflictRunnable(this));
    }
}
