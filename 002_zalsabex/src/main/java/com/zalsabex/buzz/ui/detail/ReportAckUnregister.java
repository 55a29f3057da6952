/*
 * Runnable that removes the detail view's report ack and ack-error listeners from the AuthEvents
 * request-ack events. ReportSuccessListener posts it after a successful report.
 */
package com.zalsabex.buzz.ui.detail;

import com.veltenex.core.event.AuthEvents;

class ReportAckUnregister implements Runnable {

    final ReportSuccessListener listener;

    ReportAckUnregister(ReportSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        AuthEvents.getInstance().getRequestAck().removeListener(listener.detailView.mOnReportAck);
        AuthEvents.getInstance().getRequestAckError().removeListener(listener.detailView.mOnReportAckError);
    }
}
