package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.orm.main.UserDatabase;

final class BuzzCommentArrivalListener extends MainThreadSubscriber {
	final NewBuzzPage owner;
	BuzzCommentArrivalListener(NewBuzzPage p) {
		owner = p;
	}

	@Override
	public final void onEvent(BusEvent busEvent) {
		if(busEvent != null) {
			if(busEvent.data instanceof Long) {
				long id = (Long) busEvent.data;
				BBDailyLifeItemInfo i = UserDatabase.getInstance().itemDao.findById(Long.valueOf(id));
				if(i != null) {
					owner.notificationHost.setMessage(i.getUserId(), UserDatabase.getInstance().userDao.getCurrentUserId());
					if(!owner.hasUnread) {
						owner.hasUnread = true;
						owner.headerList.populateViews();
					} 
				}
			}
		}
	}
}
