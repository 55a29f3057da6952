package com.zalsabex.ui.view.buzz.circle;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;

/**
 * Runs when the circle update takes too long: hides the progress, and clearing the pending list
 * makes late replies be ignored.
 */
final class CircleInfoTimeoutTask implements Runnable {
    final BTBuzzCircleInfoView view;
    
    private CircleInfoTimeoutTask(final BTBuzzCircleInfoView view) {
        super();
        this.view = view;
    }
    
    CircleInfoTimeoutTask(final BTBuzzCircleInfoView view, final byte unused) {
        this(view);
    }
    
    @Override
    public final void run() {
        ToastManager.getInstance().showToastRes(R.string.server_no_response);
        view.timeoutTask = null;
        view._hideOp();
        if (view.updateHandler != null) {
            // updateHandler may never have been created if no request was sent, hence the null
            // check.
            view.updateHandler.pendingRequests.clear();
        }
    }
}
