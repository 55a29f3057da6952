/*
 * When the network is lost, it cancels the periodic radar task and shows state 4098;
 * NetworkAvailableListener reposts the task when the network returns.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class NetworkUnavailableListener extends MainThreadSubscriber{
	
	final BTBuddyRadarView radarView;
	
	NetworkUnavailableListener(BTBuddyRadarView radarView) {
		this.radarView = radarView;
	}
	
	@Override
	public final void onEvent(BusEvent event) {
		radarView.radarRunnable.cancelRunnable();
        radarView.showState(4098);		
	}
	
}
