/*
 * Posted with a 10 second delay by UnlinkFacebookTask. Unless the finish or conflict runnable
 * cancels it first, it hides the progress overlay and shows a network error toast.
 */
package com.zalsabex.ui.view.settings.account;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.CancelableRunnable;

final class BindErrorTask extends CancelableRunnable {
    final BTLinkFacebookActivity activity;

    BindErrorTask(BTLinkFacebookActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    protected final void start() {

        activity._hideOp();
        ToastManager.getInstance().showToastWithLogRes(
                R.string.hud_error_network);

    }
}
