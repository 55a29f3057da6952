/*
 * Shows a network-error toast when its 30-second delay ends, unless FacebookPublishTask cancels it
 * first.
 */
package com.zalsabex.dailylife.share;

import com.zalsabex.app.mm.R;
import com.veltenex.data.chat.ToastManager;
import com.veltenex.util.CancelableRunnable;

final class NetworkErrorTask extends CancelableRunnable {
    final FacebookShareController controller;

    NetworkErrorTask(FacebookShareController controller) {
        this.controller = controller;
    }

    @Override
    protected final void start() {
        ToastManager.getInstance().showToastWithLogRes(R.string.hud_error_network);
    }
}
