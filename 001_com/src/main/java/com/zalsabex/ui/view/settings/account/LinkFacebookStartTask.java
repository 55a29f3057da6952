/*
 * Runs after the login started by bindFacebook and asks the link view to start binding. It does
 * nothing once the activity has dropped its view in onDestroy.
 */
package com.zalsabex.ui.view.settings.account;

import com.veltenex.util.CancelableRunnable;

final class LinkFacebookStartTask extends CancelableRunnable {
    final BTLinkFacebookActivity activity;

    LinkFacebookStartTask(BTLinkFacebookActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void start() {
        if (activity.linkView != null) {
            activity.linkView.bindAccount();
        }
    }
}
