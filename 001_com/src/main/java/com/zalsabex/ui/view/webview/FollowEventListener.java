/*
 * Bus subscriber that ends the follow wait. On each event it hides the HUD; only when the event's
 * id matches the pending account does it stop the timeout and start the result check.
 */
package com.zalsabex.ui.view.webview;

import com.zalsabex.app.mm.R;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;
import com.veltenex.util.ResourceHelper;

final class FollowEventListener extends MainThreadSubscriber {
    final BTWebViewPostProxyView view;

    FollowEventListener(final BTWebViewPostProxyView actionview) {
        view = actionview;
    }

    @Override
    public final void onEvent(final BusEvent event) {
        if (event != null) {
            view._hideOp();
            // The event data must be an Integer; anything else makes the cast throw.
            int paid = (Integer) event.data;
            if (paid == view.publicAccountId) {
                // Cancels the timeout before showing the wait HUD, so it cannot finish the
                // activity while the result task is pending.
                MainThread.getInstance().cancel(view.timeoutTask);
                //display loading
                view._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
                final Runnable task = new FollowResultTask(this);
                MainThread.getInstance().post(task);
            }
        }
    }
}
