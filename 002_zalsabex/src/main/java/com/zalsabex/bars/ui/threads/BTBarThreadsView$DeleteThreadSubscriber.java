package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.event.IDEvent;
import com.veltenex.loop.EventLoop;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarThreadsView$DeleteThreadSubscriber extends EventSubscriber {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$DeleteThreadSubscriber(BTBarThreadsView view) {
		threadsView = view;
		
	}

	@Override
	public void onEvent(BusEvent event) {
		if (event instanceof IDEvent) {
			IDEvent idEvent = (IDEvent) event;
			if (idEvent.mBarId == threadsView.mBarId) {
				
				// The deleted thread is removed from the lists before the rebind is queued, so the
				// rebind never shows it.
				threadsView.removeThreadId(idEvent.mThreadId);

				EventLoop.getInstance().post(new BTBarThreadsView$DeleteThreadSubscriber$BindDataTask(this));
			}
		}
	}
	
}
