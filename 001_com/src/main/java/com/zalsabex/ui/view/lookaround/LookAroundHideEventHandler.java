/*
 * Main-thread bus subscriber that hides the view's pending operation and cancels the location
 * timeout task so it cannot fire later. It then puts the view into error state 4098.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.MainThread;

final class LookAroundHideEventHandler extends MainThreadSubscriber {
	
	final BTLookAroundView view;
	
	LookAroundHideEventHandler(BTLookAroundView view) {
		this.view = view;
	}

	@Override
	public final void onEvent(BusEvent busEvent) {
        view._hideOp();
        MainThread.getInstance().cancel(view.locationTimeoutTask);
        view.showErrorState(4098);
    }
	
}
