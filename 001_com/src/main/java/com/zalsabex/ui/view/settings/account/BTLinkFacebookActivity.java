/*
 * Hosts the Facebook link screen and owns the tasks that run after a Facebook login. Both
 * bindFacebook and unbindFacebook log in through SessionManager with this activity, and the login
 * result returns through onActivityResult. The bind path asks the view to start binding. The other
 * path shows progress, arms a network-error timeout and logs in again with finish and conflict
 * callbacks.
 */
package com.zalsabex.ui.view.settings.account;

import android.content.Intent;
import android.os.Bundle;

import com.zalsabex.facebook.SessionManager;
import com.veltenex.ui.base.BBBaseActionActivity;
import com.veltenex.util.AppLog;
import com.veltenex.util.CancelableRunnable;

public class BTLinkFacebookActivity extends BBBaseActionActivity {
    // the progress display is never cancelable, whatever is passed
    static void displayProgress(BTLinkFacebookActivity activity, String message, boolean cancelable) {
        activity._displayOp(message, false);
    }

    @Override
    protected void _onUIBuild(Bundle savedInstanceState) {
        super._onUIBuild(savedInstanceState);
        linkView = new BTLinkFacebookView(this);
        setContentView(linkView);
    }

    @Override
    protected void onDestroy() {
        // The tasks test linkView for null before touching it, so clearing it here keeps late
        // callbacks away from a destroyed view.
        linkView = null;
        errorTask.cancelRunnable();
        bindTask.cancelRunnable();
        unbindTask.cancelRunnable();
        super.onDestroy();
    }

    BTLinkFacebookView linkView;

    private CancelableRunnable bindTask = new LinkFacebookStartTask(this);
    private CancelableRunnable unbindTask = new UnlinkFacebookTask(this);
    /**
     * Package-visible because UnlinkFacebookTask posts it and the bind finish and conflict
     * runnables cancel it.
     */
    CancelableRunnable errorTask = new BindErrorTask(this);

    protected final void bindFacebook() {
        SessionManager.getInstance().login(this, true, bindTask);

    }

    public final void unbindFacebook() {
        SessionManager.getInstance().login(this, true, unbindTask);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is forwarded to SessionManager so that the login started by bindFacebook or
        // unbindFacebook can complete.
        SessionManager.onActivityResult2(this, requestCode, resultCode, data);
        AppLog.info("BTSettingAccountActivity onActivityResult %d %d %s",
                requestCode, resultCode, data);
    }
}
