package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.Listener;

final class DailyIdListArrivalListener implements Listener {
	final NewBuzzPage owner;
	DailyIdListArrivalListener(NewBuzzPage p) {
			owner = p;
	}
	@Override
	public final void fire(Object obj) {
		owner.updateNotificationState();
	}

}
