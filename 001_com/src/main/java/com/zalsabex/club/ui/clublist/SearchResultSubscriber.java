/*
 * Cancels the search timeout as soon as a result event arrives, so the timeout cannot close the
 * activity. It then posts updateUI with the event on the LoopHandler after a delay of 1000.
 */
package com.zalsabex.club.ui.clublist;

import com.veltenex.loop.LoopHandler;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventSubscriber;

class SearchResultSubscriber extends EventSubscriber {
	final ClubListActivity activity;

	SearchResultSubscriber(ClubListActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onEvent(final BusEvent event) {
		activity.mTimer.cancel();
		LoopHandler.getInstance().postDelayed(new Runnable() {
			@Override
			public void run() {
				activity.updateUI(event);
			}
		}, 1000);
	}
}
