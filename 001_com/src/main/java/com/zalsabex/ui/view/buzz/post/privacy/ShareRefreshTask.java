/*
 * Deferred rebind of the share list through the host, posted by ShareInfoListener.
 */
package com.zalsabex.ui.view.buzz.post.privacy;

final class ShareRefreshTask implements Runnable {

    final ShareInfoListener listener;

    ShareRefreshTask(ShareInfoListener shareInfoListener) {
        listener = shareInfoListener;
    }

    @Override
    public final void run() {
        listener.host.bindData();
    }
}
