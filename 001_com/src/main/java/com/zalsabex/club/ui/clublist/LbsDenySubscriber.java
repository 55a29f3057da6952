/*
 * Closes the club list activity when the location-permission-denied event arrives on the bus.
 */
package com.zalsabex.club.ui.clublist;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class LbsDenySubscriber extends EventSubscriber {
	final ClubListActivity activity;

	LbsDenySubscriber(ClubListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onEvent(BusEvent event) {
		activity.finish();
	}
	
}
