package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.event.NetworkEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarThreadsView$20 extends EventSubscriber {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$20(BTBarThreadsView BTBarThreadsView) {
		threadsView = BTBarThreadsView;
		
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
