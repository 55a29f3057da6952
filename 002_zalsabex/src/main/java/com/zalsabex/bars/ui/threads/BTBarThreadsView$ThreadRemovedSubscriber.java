package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.event.ThreadEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarThreadsView$ThreadRemovedSubscriber extends EventSubscriber {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$ThreadRemovedSubscriber(BTBarThreadsView view) {
		threadsView = view;
		
	}

	@Override
	public void onEvent(BusEvent event) {
		if (event != null && event instanceof ThreadEvent) {
			ThreadEvent threadEvent = (ThreadEvent) event;
			// barId is unboxed without a null check; a null barId would throw here.
			if (threadEvent.barId.intValue() == threadsView.mBarId) {
				
				threadsView.removeThreadId(threadEvent.threadId);
				
				// m_host may be null here, so the rebind is skipped.
				if (threadsView.getListHost() != null) {
					threadsView.getListHost().bindData();
				}
			}
		}
	}
	
}
