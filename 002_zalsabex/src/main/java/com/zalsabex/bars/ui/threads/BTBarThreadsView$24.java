package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.data.ObjectId;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.NetworkEvent2;

class BTBarThreadsView$24 extends BTBarEventUISubscriber {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$24(BTBarThreadsView BTBarThreadsView, BTBarSubscriberCommon.OnEventType eventType) {
		super(eventType);
		threadsView = BTBarThreadsView;
		
	}

	@Override
	public void onNetworkEvent(NetworkEvent2 event) {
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
