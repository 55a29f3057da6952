/*
 * Passes any bus event it receives to handleLocationError as error code 4098, whatever the event
 * contains.
 */
package com.zalsabex.ui.view.buddy.add.lookaround;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class NearbyEventListener extends MainThreadSubscriber{
	final BTBuddyLookAroundView view;
    NearbyEventListener(BTBuddyLookAroundView v){view=v;}
	@Override
	public final void onEvent(BusEvent event) {
		view.handleLocationError(4098);
	}
}
