/*
 * Runs when a report request fails. It hides the detail view's "please wait" display and cancels
 * the pending submit timer, so no network-error toast follows.
 */
package com.zalsabex.buzz.ui.detail;

import com.veltenex.event.EventCallback;
import com.veltenex.loop.LoopHandler;

class ReportErrorListener implements EventCallback {

    final BTBuzzDetailView detailView;

    ReportErrorListener(BTBuzzDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void fire(Object param) {
        detailView._hideOp();
        LoopHandler.getInstance().remove(detailView.mSubmitTimer);
    }
}
