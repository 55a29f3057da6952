/*
 * On any event, hides the detail view's operation display and cancels the delayed clickHandler
 * task that ReportCallback posts when a report starts.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;

final class HideOpListener implements Listener {
    final BTBuzzDetailView detailView;

    HideOpListener(BTBuzzDetailView buzzDetailView) {
        detailView = buzzDetailView;
    }

    @Override
    public final void fire(Object data) {
        detailView._hideOp();
        MainThread.getInstance().cancel(detailView.clickHandler);
    }
}
