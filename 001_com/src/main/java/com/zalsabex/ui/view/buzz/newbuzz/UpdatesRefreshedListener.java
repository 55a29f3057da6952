package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class UpdatesRefreshedListener extends MainThreadSubscriber {
	final NewBuzzPage owner;
	UpdatesRefreshedListener(NewBuzzPage p) {
		owner = p;
	}

	@Override
	public final void onEvent(BusEvent busEvent) {
		owner.updateNotificationState();
	}
}
