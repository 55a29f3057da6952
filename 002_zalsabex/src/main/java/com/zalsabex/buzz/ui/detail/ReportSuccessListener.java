/*
 * On a successful report ack, shows a success toast and posts ReportAckUnregister to run later on
 * the loop. It clears the registration flag so the next report registers again, and cancels the
 * timeout before hiding the wait message.
 */
package com.zalsabex.buzz.ui.detail;

import com.zalsabex.buzz.R;
import com.veltenex.manager.hud.HudToast;
import com.veltenex.event.EventCallback;
import com.veltenex.loop.LoopHandler;

class ReportSuccessListener implements EventCallback {

    final BTBuzzDetailView detailView;

    ReportSuccessListener(BTBuzzDetailView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void fire(Object param) {
        HudToast.show(R.string.hud_report_success);
        LoopHandler.getInstance().post(new ReportAckUnregister(this));
        detailView.isReportCallbkSet = false;
        LoopHandler.getInstance().remove(detailView.mSubmitTimer);
        detailView._hideOp();
    }
}
