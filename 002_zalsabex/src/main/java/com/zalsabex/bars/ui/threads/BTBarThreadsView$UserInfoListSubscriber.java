package com.zalsabex.bars.ui.threads;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.network.ResponseEvent;

class BTBarThreadsView$UserInfoListSubscriber extends EventSubscriber {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$UserInfoListSubscriber(BTBarThreadsView view) {
		threadsView = view;
		
	}

	@Override
	public void onEvent(BusEvent event) {
		if (event instanceof ResponseEvent 
			&& threadsView.getListHost() != null 
			&& threadsView.requestId != null) {
			ResponseEvent response = (ResponseEvent) event;
			// Only the response to this view's current requestId causes a rebind; a null requestId
			// or host skips it.
			if (threadsView.requestId.equals(response.mRequestId)) {
				threadsView.getListHost().bindData();
			}
		}
	}
	
}
