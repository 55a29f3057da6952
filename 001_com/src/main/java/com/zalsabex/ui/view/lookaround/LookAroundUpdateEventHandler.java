/*
 * Main-thread bus subscriber that tells the look-around helper its data changed so the list
 * redraws. Events that arrive while the helper is null are ignored.
 */
package com.zalsabex.ui.view.lookaround;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.util.AppLog;

final class LookAroundUpdateEventHandler extends MainThreadSubscriber {
	
	final BTLookAroundView view;
	
	LookAroundUpdateEventHandler(BTLookAroundView view) {
		this.view = view;
	}

	@Override
    public final void onEvent(BusEvent busEvent) {
        if (view.lookAroundHelper != null) {
        	AppLog.debug("modifying lookaround host!!!! mUpdateUI append");
            view.lookAroundHelper.notifyDataChanged();
        }
        
    }
}
