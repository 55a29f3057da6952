package com.zalsabex.buzz.ui.detail;

import com.veltenex.core.network.NetworkNotifier;

/**
 * Removes both report ack listeners.
 */
class ReportAckUnregister implements Runnable {

    final ReportSuccessListener listener;

    ReportAckUnregister(ReportSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Both listeners are removed together because they were registered together.
        NetworkNotifier.getInstance().onReportAck().unregister(listener.detailView.mOnReportAck);
        NetworkNotifier.getInstance().onReportAckError().unregister(listener.detailView.mOnReportAckError);
    }
}
