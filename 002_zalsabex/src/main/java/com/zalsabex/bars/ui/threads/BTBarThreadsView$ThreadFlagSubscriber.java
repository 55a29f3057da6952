package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.ResponseEvent;

class BTBarThreadsView$ThreadFlagSubscriber extends BTBarEventUISubscriber {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$ThreadFlagSubscriber(BTBarThreadsView view, BTBarSubscriberCommon.OnEventType eventType) {
		super(eventType);
		threadsView = view;
		
	}

	@Override
	public void onNetworkEvent(ResponseEvent event) {
		if (event.isSuccess() && event.data instanceof ObjectId) {
			ObjectId objectId = (ObjectId) event.data;
			if (objectId.getBarId() == threadsView.mBarId) {
				// Any successful event for this bar reloads the sticky threads; m_host is not
				// checked for null here.
				threadsView.reloadStickyThread();
				threadsView.getListHost().bindData();
			}
		}
	}
	
}
