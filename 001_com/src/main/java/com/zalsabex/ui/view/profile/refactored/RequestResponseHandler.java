/*
 * Routes a result event on the main thread by its request id. A match with cachedRequest goes to
 * the report result handler and a match with pendingOpRequest goes to the blacklist result
 * handler. Either match removes that id from pendingActionResults, and other ids are ignored.
 */
package com.zalsabex.ui.view.profile.refactored;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.ResultEvent;

final class RequestResponseHandler extends MainThreadSubscriber
{
	final BBUserProfileView profileView;

	RequestResponseHandler(final BBUserProfileView profileView)
	{
		this.profileView = profileView;
	}

	@Override
	public final void onEvent(BusEvent evt)
	{
		ResultEvent result = (ResultEvent) evt;
		long rid = result.mRequestId.getValue();
		if (profileView.cachedRequest != null && rid == profileView.cachedRequest.getValue()) {
			BBUserProfileView.onReportResult(profileView, evt);
			profileView.pendingActionResults.remove(profileView.cachedRequest.getValue());
		}
		else if (profileView.pendingOpRequest != null && rid == profileView.pendingOpRequest.getValue()) {
			BBUserProfileView.onBlacklistResult(profileView, evt);
			profileView.pendingActionResults.remove(profileView.pendingOpRequest.getValue());
		}
	}
}
