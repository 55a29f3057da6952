package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.orm.main.UserDatabase;

final class RelatedCommentArrivalListener extends MainThreadSubscriber {
	final NewBuzzPage owner;
	RelatedCommentArrivalListener(NewBuzzPage p) {
		owner = p;
	}

	@Override
	public final void onEvent(BusEvent busEvent) {
		if(busEvent != null) {
			if(busEvent.data instanceof Long) {
				long id = (Long) busEvent.data;
				BBDailyCommentInfo i = UserDatabase.getInstance().commentDao.getComment(id);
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
