/*
 * Empties FlipManager's queue whenever a non-null bus event arrives; the event's contents are
 * never read.
 */
package com.zalsabex.ui.view.buddy.flip;

import com.zalsabex.flip.FlipManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class FlipClearEventListener extends MainThreadSubscriber {

    final BTBuddyFlipView flipView;
    
    FlipClearEventListener(BTBuddyFlipView flipView) {
	this.flipView = flipView;
    }
    
    @Override
    public final void onEvent(BusEvent event) {
	if (event != null) {
	    FlipManager.getInstance().clearQueue();
	}
    }

}
