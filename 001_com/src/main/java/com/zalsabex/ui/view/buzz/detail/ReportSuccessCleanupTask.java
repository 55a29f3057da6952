/*
 * Posted on report success to unsubscribe the ack and ack-error listeners that ReportCallback
 * added; the removal runs on a later main-thread turn rather than inside the firing listener.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.core.event.AuthEvents;

final class ReportSuccessCleanupTask implements Runnable {
    final ReportSuccessListener parent;

    ReportSuccessCleanupTask(ReportSuccessListener reportListener) {
        parent = reportListener;
    }

    @Override
    public final void run() {
        AuthEvents.getInstance().getRequestAck().removeListener(parent.detailView.mediaListener);
        AuthEvents.getInstance().getRequestAckError().removeListener(parent.detailView.shareListener);
    }
}
