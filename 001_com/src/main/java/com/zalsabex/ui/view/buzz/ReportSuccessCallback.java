/*
 * Fired when a pending report is acked. It shows a success toast, posts the removal of both
 * AuthEvents listeners to run later on the main thread, clears reportPending, cancels the timeout
 * and hides progress.
 */
package com.zalsabex.ui.view.buzz;

import com.zalsabex.app.mm.R;
import com.veltenex.event.Listener;
import com.veltenex.loop.MainThread;
import com.veltenex.data.chat.ToastManager;

final class ReportSuccessCallback implements Listener
{
	ReportSuccessCallback(BTBuzzView btBuzzView)
    {
		buzzView = btBuzzView;
    }

	@Override
    public final void fire(Object param)
    {
	    ToastManager.getInstance().showToastRes(R.string.hud_report_success);
	    MainThread.getInstance().post(new ReportSuccessRunnable(this));
	    buzzView.reportPending = false;
	    MainThread.getInstance().cancel(buzzView.loadTimeout);
	    buzzView._hideOp();
    }

	final BTBuzzView buzzView;
}
