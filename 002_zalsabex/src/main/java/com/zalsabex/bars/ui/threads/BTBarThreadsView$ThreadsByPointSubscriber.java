package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.event.CursorEvent;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.ui.persistentreminder.BTBarPersistentReminderBasePullRefreshListView;
import com.veltenex.event.bus.network.ResponseEvent;

class BTBarThreadsView$ThreadsByPointSubscriber extends BTBarThreadsView$LoadFreeSubscriber {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$ThreadsByPointSubscriber(final BTBarThreadsView view) {
		super(view);
		threadsView = view;
		
	}
	
	@Override
	public void onNetworkEvent(ResponseEvent event) {
		// Non-cursor events and failed cursors both go to onError with this subscriber's reload
		// flag; mPopular stays untouched.
		if (!(event instanceof CursorEvent)) {
			threadsView.onError(reload);
			return;
		}
		
		CursorEvent cursor = (CursorEvent) event;
		if (!cursor.isSuccess()) {
			threadsView.onError(reload);
			return;
		}
		
		BTBarPersistentReminderBasePullRefreshListView.LoadingStatus status = 
				BTBarPersistentReminderBasePullRefreshListView.LoadingStatus.END;
		// A negative start marks the last page, so status stays END; a start of 0 or more is
		// stored as the next cursor and keeps status NORMAL.
		if (cursor.start >= 0) {
			threadsView.mPopular.mCursorStart = cursor.start;
			status = BTBarPersistentReminderBasePullRefreshListView.LoadingStatus.NORMAL;
		}
		threadsView.mPopular.mStatus = status;
		// The view-wide loading status changes only when the popular tab is current.
		if (threadsView.mCurrent == threadsView.mPopular) {
			threadsView.mLoadingStatus = status;
		}
		threadsView.mPopular.responseThreadIds = cursor.validIds;
		
		GetThreadInfoRequest request = new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(threadsView.mPopular.responseThreadIds));
		request.setRequestFirstPost(true);
		// The id is recorded and handed to onGetThreadsInfo before start(), so the response is
		// routed to mPopular.
		threadsView.mPopular.threadReqId = request.getId();
		threadsView.onGetThreadsInfo.addRequestId(threadsView.mPopular.threadReqId);
		threadsView.onGetThreadsInfo.setReload(reload);
		request.start();
	}
}
