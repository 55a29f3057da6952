/*
 * Handles a report ack. It shows a success toast, schedules removal of the listeners, and clears
 * isUpdating so a later report subscribes again. It then cancels the delayed clickHandler task and
 * hides the wait display.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.zalsabex.app.mm.R;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.data.chat.ToastManager;

final class ReportSuccessListener implements Listener {
    final BTBuzzDetailView detailView;

    ReportSuccessListener(BTBuzzDetailView buzzDetailView) {
        detailView = buzzDetailView;
    }

    @Override
    public final void fire(Object data) {
        ToastManager.getInstance().showToastRes(R.string.hud_report_success);
        MainThread.getInstance().post(new ReportSuccessCleanupTask(this));
        detailView.isUpdating = false;
        MainThread.getInstance().cancel(detailView.clickHandler);
        detailView._hideOp();
    }
}
