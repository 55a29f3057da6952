/*
 * Callback for the report popup. On finish it dispatches REPORT_BUZZ with a null event and then
 * sends a report request for the item; cancelling does neither.
 */
package com.zalsabex.ui.view.buzz.cell;

import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventBus;
import com.veltenex.callsignal.RequestSender;
import com.veltenex.model.RequestId;
import com.veltenex.ui.control.EditTextPopupCallback;

final class ReportReasonCallback implements EditTextPopupCallback {

    final BBDLBaseDailyItemView cell;
    final String reasonText;
    final int reportType;

    ReportReasonCallback(final BBDLBaseDailyItemView cell, final String reasonText, final int reportType) {
        this.cell = cell;
        this.reasonText = reasonText;
        this.reportType = reportType;
    }

    @Override
    public final void onFinish(final String input) {
        EventBus.getInstance().dispatch("REPORT_BUZZ", (BuzzEvent) null);

        RequestId requestId = new RequestId();
        // The reason joins the typed input and the preset text, so input "spam" with reasonText
        // "ad" gives "User input reasons:spam\nad". The club id goes through Long.intValue, which
        // keeps only its low 32 bits.
        RequestSender.getInstance().reportBuzz(cell.itemInfo.getUserId(), reportType,
                "User input reasons:" + input + "\n" + reasonText, requestId, cell.itemInfo.getItemId(),
                Long.valueOf(cell.itemInfo.getClubId()).intValue());
    }

    @Override
    public final void onCancel() {
    }
}
