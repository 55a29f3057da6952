package com.zalsabex.ui.view.boarding;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;

import bolts.Continuation;
import bolts.Task;

/**
 * Runs on the UI thread after FacebookAuthTask: the progress indicator goes away, and a failure
 * shows the server-no-response toast.
 */
final class FacebookAuthContinuation implements Continuation<Object, Object> {
    final BTQuickLoginActivity activity;

    FacebookAuthContinuation(BTQuickLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object then(Task<Object> task) {
        activity._hideOp();
        if (task.isFaulted()) {
            ToastManager.getInstance().showToastWithLogRes(R.string.server_no_response);
        }
        return null;
    }
}
