/*
 * Sends a user report about the shown buzz item once the reason dialog is confirmed. It registers
 * the detail view's ack listeners if they are not yet set and shows a wait message. It then sends
 * the report, with the typed reason placed before the stored info, and starts the submit timer.
 * ReportSuccessListener, ReportErrorListener or SubmitTimer later hides the wait message.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.buzz.R;
import com.veltenex.core.network.NetworkNotifier;
import com.veltenex.loop.LoopHandler;
import com.veltenex.model.RequestId;
import com.veltenex.request.ReportRequest;
import com.veltenex.ui.control.InputDialogCallback;
import com.veltenex.util.ResourceHelper;

class ReportReasonCallback implements InputDialogCallback {

    final BTBuzzDetailView detailView;
    final int code;
    final String info;

    ReportReasonCallback(BTBuzzDetailView detailView, int code, String info) {
        this.detailView = detailView;
        this.code = code;
        this.info = info;
    }

    @Override
    public void onFinish(String text) {

        // The flag stops the listeners from being registered twice across repeated reports.
        // ReportSuccessListener resets it.
        if (!detailView.isReportCallbkSet) {
            NetworkNotifier.getInstance().onReportAck().register(detailView.mOnReportAck);
            NetworkNotifier.getInstance().onReportAckError().register(detailView.mOnReportAckError);
            detailView.isReportCallbkSet = true;
        }
        detailView._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);

        RequestId requestId = new RequestId();

        ReportRequest.getInstance();

        // For text "spam" and info "x", the message body is "User input reasons:spam\nx".
        ReportRequest.send(detailView.mItemInfo.getUserId(),
                code,
                ("User input reasons:" + text + "\n") + info, requestId, detailView.mItemInfo.getItemId(), detailView.mItemInfo.getClubId());

        // the timer reports a network error if no answer arrives in time
        LoopHandler.getInstance().postDelayed(detailView.mSubmitTimer, 10000);
    }

    @Override
    public void onCancel() {
    }
}
