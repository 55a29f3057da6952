package com.zalsabex.ui.view.settings.account;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.CancelableRunnable;

/**
 * Runs when no answer to the password change arrives in time: hides the progress overlay and
 * shows the no-response toast.
 */
final class RequestTimeoutTask extends CancelableRunnable {

    final PasswordChangeView view;

    RequestTimeoutTask(PasswordChangeView view) {
        this.view = view;
    }

    @Override
    protected final void start() {
        view._hideOp();
        ToastManager.getInstance().showToastWithLogRes(R.string.server_no_response);
    }
}
