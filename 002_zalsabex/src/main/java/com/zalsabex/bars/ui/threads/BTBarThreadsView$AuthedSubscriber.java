package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.network.GetBarInfoRequest;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarThreadsView$AuthedSubscriber extends EventSubscriber {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$AuthedSubscriber(BTBarThreadsView view) {
		threadsView = view;
		
	}

	@Override
	public void	onEvent(BusEvent event) {
		// Any event at all triggers a bar-info refresh; mDBBarInfo must be non-null.
		new GetBarInfoRequest(threadsView.mDBBarInfo.getBarId()).start();
	}
	
}
