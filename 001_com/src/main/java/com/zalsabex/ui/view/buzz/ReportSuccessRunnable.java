/*
 * Posted by ReportSuccessCallback to detach both report listeners from AuthEvents through the
 * callback's buzzView. Since reportPending is already cleared, the next report adds them again.
 */
package com.zalsabex.ui.view.buzz;

import com.veltenex.core.event.AuthEvents;

final class ReportSuccessRunnable
implements Runnable
{
	ReportSuccessRunnable(ReportSuccessCallback reportSuccessCallback)
    {
		reportCallback = reportSuccessCallback;
    }

	@Override
    public final void run()
    {
		AuthEvents.getInstance().getRequestAck().removeListener(reportCallback.buzzView.reportSuccessCallback);
		AuthEvents.getInstance().getRequestAckError().removeListener(reportCallback.buzzView.hideCallback);
    }

	final ReportSuccessCallback reportCallback;
}
