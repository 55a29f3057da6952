/*
 * Copies a Boolean from the bus event into the radar view's stopped flag, which gates location
 * sends in LocationStateListener; null events or data are ignored.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class RemovedFromPoolListener extends MainThreadSubscriber {
	
	final BTBuddyRadarView radarView;
	
	RemovedFromPoolListener(BTBuddyRadarView radarView) {
		this.radarView = radarView;
	}
	
	@Override
	public final void onEvent(BusEvent event) {
		if (event != null && event.data != null)
			this.radarView.stopped = (Boolean)event.data;		
	}
	
}
