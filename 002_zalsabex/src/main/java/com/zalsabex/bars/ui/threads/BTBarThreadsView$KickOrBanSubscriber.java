package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.event.KickOrBanEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarThreadsView$KickOrBanSubscriber extends EventSubscriber {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$KickOrBanSubscriber(BTBarThreadsView view) {
		threadsView = view;
		
	}

	@Override
	public void onEvent(BusEvent event) {
		if (event != null && event instanceof KickOrBanEvent) {
			KickOrBanEvent kickOrBanEvent = (KickOrBanEvent) event;
			// Only kick or ban events for this bar refresh the check-in state and the rest of the
			// UI.
			if (kickOrBanEvent.barId == threadsView.mBarId) {
				threadsView.updateCheckInUI();
				threadsView.updateUI();
			}
		}
	}
	
}
