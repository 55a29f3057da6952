package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.event.NetworkEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarThreadsView$LeaveBarSubscriber extends EventSubscriber {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$LeaveBarSubscriber(BTBarThreadsView view) {
		threadsView = view;
		
	}

	
	@Override
	public void onEvent(BusEvent event) {
		if(event instanceof NetworkEvent) {
			NetworkEvent result = (NetworkEvent) event;
			// Any successful NetworkEvent refreshes check-in state, whatever request it answers.
			if(result.isSuccess()) {
				threadsView.updateCheckInUI();
			}
		}
	}
	
}
