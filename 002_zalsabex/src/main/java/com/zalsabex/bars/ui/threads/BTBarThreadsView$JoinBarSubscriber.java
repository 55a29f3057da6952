package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.event.NetworkEvent;
import com.veltenex.model.RequestId;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarThreadsView$JoinBarSubscriber extends EventSubscriber {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$JoinBarSubscriber(BTBarThreadsView view) {
		threadsView = view;
		
	}

	
	@Override
	public void onEvent(BusEvent event) {
		
		if (event != null && event instanceof NetworkEvent) {
			NetworkEvent result = (NetworkEvent) event;
			RequestId reqId = result.mRequestId;
			// Only the response to this view's own join request counts; other network events and
			// failures are ignored.
			if (reqId != null && reqId.equals(threadsView.mJoinBarId) && result.isSuccess()) {
				threadsView.updateCheckInUI();
				// Assumes mDBBarInfo is loaded by the time the join succeeds.
				threadsView.showGuideDialog(threadsView.mDBBarInfo.getName());
			} 
		} 
	}
	
}
