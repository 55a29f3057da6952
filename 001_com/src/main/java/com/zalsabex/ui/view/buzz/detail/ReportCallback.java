/*
 * Sends a buzz report once the user finishes the reason popup. It subscribes the detail view's ack
 * and ack-error listeners, shows a wait message, sends the report with the typed text and the
 * preset reason, and posts clickHandler 10 seconds later. Cancelling the popup does nothing.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.zalsabex.app.mm.R;
import com.veltenex.loop.MainThread;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.model.RequestId;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.ui.control.EditTextPopupCallback;
import com.veltenex.util.ResourceHelper;

final class ReportCallback implements EditTextPopupCallback {
    final BTBuzzDetailView detailView;
    final int reportType;
    final String reason;

    ReportCallback(BTBuzzDetailView buzzDetailView, int reportType, String reason) {
        detailView = buzzDetailView;
        this.reportType = reportType;
        this.reason = reason;
    }

    @Override
    public final void onFinish(String callbackMessage) {
        // isUpdating keeps the listeners from being added twice while a report is pending;
        // ReportSuccessListener clears it.
        if (!detailView.isUpdating) {
            AuthEvents.getInstance().getRequestAck().addListener(detailView.mediaListener);
            AuthEvents.getInstance().getRequestAckError().addListener(detailView.shareListener);
            detailView.isUpdating = true;
        }
        detailView._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
        RequestId requestId = new RequestId();
        RequestSender.getInstance();
        RequestSender.reportBuzz(detailView.buzzItem.getUserId(), reportType, "User input reasons:" + callbackMessage + "\n" + reason, requestId, detailView.buzzItem.getItemId(), detailView.buzzItem.getClubId());
        // This 10000 ms task runs unless ReportSuccessListener or HideOpListener cancels it first.
        MainThread.getInstance().postDelayed(detailView.clickHandler, 10000);
    }

    @Override
    public final void onCancel() {
    }
}
