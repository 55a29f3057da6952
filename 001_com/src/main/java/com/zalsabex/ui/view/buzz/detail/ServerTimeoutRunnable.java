/*
 * Each run hides the view's progress state, shows a server-no-response toast, and stores a new
 * instance in the view's clickHandler field.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.ResourceHelper;

/**
 * Hides the progress view and reports that the server did not respond.
 */
final class ServerTimeoutRunnable implements Runnable {

    private ServerTimeoutRunnable(BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view._hideOp();
        ToastManager.getInstance().showToast(ResourceHelper.getString(R.string.server_no_response));
        view.clickHandler = new ServerTimeoutRunnable(view);
    }

    /**
     * The byte argument is ignored; this constructor only opens the private one to the rest of the
     * package.
     */
    ServerTimeoutRunnable(BTBuzzDetailView view, byte runnable) {
        this(view);
    }

    final BTBuzzDetailView view;
}
