/*
 * Fires when no answer arrives in time, showing a no-response toast and hiding the progress
 * display.
 */
package com.zalsabex.ui.view.buddy.add.relate;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;

final class RequestTimeoutTask implements Runnable {
    final BTBuddyRelateView owner;

    RequestTimeoutTask(final BTBuddyRelateView owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ToastManager.getInstance().showToastRes(R.string.server_no_response);
        owner._hideOp();
    }
}
