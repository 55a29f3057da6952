/*
 * Applies the gender filter carried by a bus event to the radar view, and ignores null events.
 */
package com.zalsabex.ui.view.buddy.add.radar;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class GenderIconSetListener extends MainThreadSubscriber {
	
	final BTBuddyRadarView radarView;
	
	GenderIconSetListener(BTBuddyRadarView radarView) {
		this.radarView = radarView;
	}
	
	@Override
	public final void onEvent(BusEvent event){
		 if (event != null) {
             // The event data must be a non-null Integer, because the cast and unboxing throw
             // otherwise.
             final int gender = (Integer)event.data;
             radarView.applyFilter(gender);
         }
	}
	
}
