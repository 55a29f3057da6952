package com.zalsabex.bars.ui.threads;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.event.bus.network.NetworkEvent2;

class BTBarThreadsView$UserInfoListSubscriber extends EventSubscriber {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$UserInfoListSubscriber(BTBarThreadsView view) {
		threadsView = view;
		
	}

	@Override
	public void onEvent(BusEvent event) {
		if (event instanceof NetworkEvent2 
			&& threadsView.getListHost() != null 
			&& threadsView.requestId != null) {
			NetworkEvent2 response = (NetworkEvent2) event;
			// Only the response to this view's current requestId causes a rebind; a null requestId
			// or host skips it.
			if (threadsView.requestId.equals(response.mRequestId)) {
				threadsView.getListHost().bindData();
			}
		}
	}
	
}
