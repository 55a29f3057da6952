/*
 * Handles REPORT_BUZZ events. The first report adds the ack and ack-error listeners and sets
 * reportPending, so later reports don't add them twice. Every event shows a please-wait progress
 * and posts the timeout task to run after 10000 ms.
 */
package com.zalsabex.ui.view.buzz;

import com.zalsabex.app.mm.R;
import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventListener;
import com.veltenex.loop.MainThread;
import com.veltenex.core.event.AuthEvents;
import com.veltenex.util.ResourceHelper;

final class ReportBuzzListener implements EventListener
{
	ReportBuzzListener(BTBuzzView btBuzzView)
    {
		buzzView = btBuzzView;
    }

	@Override
    public final void onEvent(BuzzEvent event)
    {
	    if(!buzzView.reportPending)
	    {
		    AuthEvents.getInstance().getRequestAck().addListener(buzzView.reportSuccessCallback);
		    AuthEvents.getInstance().getRequestAckError().addListener(buzzView.hideCallback);
		    buzzView.reportPending = true;
	    }
	    buzzView._displayOp(ResourceHelper.getString(R.string.label_please_wait), false);
	    MainThread.getInstance().postDelayed(buzzView.loadTimeout, 10000);
    }

	final BTBuzzView buzzView;
}
