/*
 * Matches user-info replies from the event bus against the view's pending request ids and updates
 * the list for the one that matches. When requestMap is empty, only lastRequest is checked.
 * Otherwise the append key is checked before the bind key, and a matched key is removed so a
 * repeat reply is ignored.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.ResultEvent;
import com.veltenex.model.RequestId;
import com.veltenex.util.AppLog;

final class RequestArrivalListener extends MainThreadSubscriber{
	final BTBuddyLookAroundView view;
   RequestArrivalListener(BTBuddyLookAroundView v){view=v;}
	@Override
	public final void onEvent(BusEvent event) {
		ResultEvent revent = (ResultEvent) event;
		if(view.requestMap.size() == 0)
		{
			if(view.lastRequest != null && view.lastRequest.getValue() == revent.mRequestId.getValue())
			{
				// When rows are already shown, the reply only triggers getLoadedCount; otherwise
				// reloadData rebuilds the whole list.
				if (view.adapter.getItemCount() > 0) {
					AppLog.debug("modifying lookaround host!!!! mOnUserInfoListArrival");
					view.getLoadedCount();
	            } else {
	            	view.adapter.reloadData();
	            }
			}
		}
		else
		{
			RequestId appendRequest = view.requestMap.get("KEY_REQUEST_ID_APPENDDATA");
			if(appendRequest != null && appendRequest.getValue() == revent.mRequestId.getValue())
			{
				view.requestMap.remove("KEY_REQUEST_ID_APPENDDATA");
				AppLog.debug("modifying lookaround host!!!! mOnUserInfoListArrival2");
				view.getLoadedCount();
			}
			else
			{
				RequestId bindRequest = view.requestMap.get("KEY_REQUEST_ID_BINDDATA");
	        	if(bindRequest != null && bindRequest.getValue() == revent.mRequestId.getValue())
				{
	        		view.requestMap.remove("KEY_REQUEST_ID_BINDDATA");
	        		view.adapter.reloadData();
				}
			}
		}
	}

}
