package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;

final class OwnPostDeletedListener extends MainThreadSubscriber {
	final NewBuzzPage owner;
	OwnPostDeletedListener(NewBuzzPage p) {
        owner = p;
	}
	@Override
	public final void onEvent(BusEvent busEvent) {
		if (busEvent != null) {
			if(busEvent.data instanceof Long) {
				long id = (Long) busEvent.data;
				if(owner.buzzModel.removeItem(id)) {
					owner.pullRefreshList.setShowViewWhileRefreshing(true);
					EventBus2.post("buzz_load_friend_completed",  null, BusType.UI_BUS);
					if (owner.buzzModel != null && owner.pullRefreshList != null && owner.adapter != null) {
						if (owner.buzzModel.isEmpty()) {
							owner.buzzModel.onDataReset();
							owner.loadMoreView.hideLoading();
							owner.loadMoreView.hideEndLine();
						} else if (owner.buzzModel.isReachedEnd()) {
							owner.loadMoreView.showEndLine();
						}
						owner.adapter.notifyDataSetChanged();
						owner.pullRefreshList.completeRefresh();
					} 
				}
				if(owner.currentIds.contains(id)) {
					owner.currentIds.remove(Long.valueOf(id));
				}
				owner.updateNotificationState();
			}
		}
	}
}
