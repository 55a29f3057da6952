/*
 * Reruns the location lookup and search when location permission is granted; a LocationException
 * raised here is only logged, and no message is shown to the user.
 */
package com.zalsabex.club.ui.clublist;

import com.veltenex.util.Logger;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;
import com.veltenex.exception.LocationException;

class LbsGrantedSubscriber extends EventSubscriber {
	final ClubListActivity activity;

	LbsGrantedSubscriber(ClubListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onEvent(BusEvent event) {
		try {
			activity.refreshLocation();
		} catch (LocationException e) {
			Logger.log((Exception)e);
		}
	}
	
}
