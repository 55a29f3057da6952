package com.zalsabex.ui.view.buzz.newbuzz;

import java.util.List;

import com.veltenex.event.Listener;
import com.veltenex.event.bus.BusType;
import com.veltenex.event.bus.EventBus2;

final class FriendBuzzDataListener implements Listener {
	final NewBuzzPage owner;
	FriendBuzzDataListener(NewBuzzPage p) {
		owner =p;
	}

	@Override
	public final void fire(Object object) {
		if(object != null) {
    		List<Long> ids = (List<Long>)object;
    		if(!ids.equals(owner.currentIds)) {
    			owner.currentIds.clear();
    			if(ids.size()> 0) {
					boolean contains = false;
					for(long id: ids) {
						if(owner.buzzModel != null && owner.buzzModel.itemsById.containsKey(id)) {
							contains = true;
						}
						owner.currentIds.add(id);
					}
					if(contains) {
						if(owner.pullRefreshList != null) {
							owner.pullRefreshList.setShowViewWhileRefreshing(true);
						}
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
				}
    			owner.updateNotificationState();
			}
		} 
	}
}
