package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.event.KickOrBanEvent;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class BTBarThreadsView$17 extends EventSubscriber {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$17(BTBarThreadsView BTBarThreadsView) {
		threadsView = BTBarThreadsView;
		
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
