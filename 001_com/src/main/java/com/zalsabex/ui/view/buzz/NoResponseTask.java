/*
 * Timeout action for a BTBuzzView. When run, it hides the view's pending operation, shows the
 * server-no-response toast and stores a fresh NoResponseTask in the view's loadTimeout field.
 */
package com.zalsabex.ui.view.buzz;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;

final class NoResponseTask implements Runnable {
    final BTBuzzView buzzView;

    @Override
    public final void run() {
        buzzView._hideOp();
        ToastManager.getInstance().showToastWithLogRes(R.string.server_no_response);
        buzzView.loadTimeout = new NoResponseTask(buzzView);
    }

    private NoResponseTask(BTBuzzView view) {
        buzzView = view;
    }

    NoResponseTask(BTBuzzView btBuzzView, byte byte0) {
        this(btBuzzView);
    }
}
