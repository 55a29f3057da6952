package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.event.ThreadEvent;
import com.zalsabex.bars.subscriber.BTBarEventUISubscriber;
import com.zalsabex.bars.subscriber.BTBarSubscriberCommon;
import com.veltenex.event.bus.network.ResponseEvent;

class BTBarThreadsView$NewThreadSubscriber extends BTBarEventUISubscriber {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$NewThreadSubscriber(BTBarThreadsView view, BTBarSubscriberCommon.OnEventType eventType) {
		super(eventType);
		threadsView = view;
		
	}

	@Override
	public void onNetworkEvent(ResponseEvent event) {
		if(event.isSuccess() && event instanceof ThreadEvent) {
			ThreadEvent threadEvent = (ThreadEvent) event;
			// The new thread goes at the top of the recent list only if that list has been loaded;
			// a null list is left for the next full load.
			if (threadEvent.barId != null 
					&& threadEvent.barId.intValue() == threadsView.mBarId
					&& threadsView.mRecent.mThreads != null) {
				
				threadsView.mRecent.mThreads.add(0, new BTBarThreadInfo(threadEvent.threadId));
				threadsView.getListHost().bindData();
			}
		}
	}
	
}
