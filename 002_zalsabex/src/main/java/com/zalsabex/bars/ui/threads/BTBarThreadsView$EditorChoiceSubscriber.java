package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.event.CursorEvent;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.ui.persistentreminder.BTBarPersistentReminderBasePullRefreshListView;
import com.veltenex.event.bus.network.ResponseEvent;

class BTBarThreadsView$EditorChoiceSubscriber extends BTBarThreadsView$LoadFreeSubscriber {
	
	
	final BTBarThreadsView threadsView;

	BTBarThreadsView$EditorChoiceSubscriber(final BTBarThreadsView view) {
		super(view);
		threadsView = view;
		
	}
	
	@Override
	public void onNetworkEvent(ResponseEvent event) {
		// Any non-cursor event or failed response goes to onError with this subscriber's reload
		// flag, and nothing in mEditor changes.
		if (!(event instanceof CursorEvent) || !event.isSuccess()) {
			threadsView.onError(reload);
			return;
		}
		
		CursorEvent cursor = (CursorEvent) event;
		BTBarPersistentReminderBasePullRefreshListView.LoadingStatus status = 
				BTBarPersistentReminderBasePullRefreshListView.LoadingStatus.END;
		// A negative start means no further page, so status stays END; otherwise the next cursor
		// is kept and loading more stays possible.
		if (cursor.start >= 0) {
			threadsView.mEditor.mCursorStart = cursor.start;
			status = BTBarPersistentReminderBasePullRefreshListView.LoadingStatus.NORMAL;
		}
		threadsView.mEditor.mStatus = status;
		// The shared loading status follows only while the editor tab is the one shown.
		if (threadsView.mCurrent == threadsView.mEditor) {
			threadsView.mLoadingStatus = status;
		}
		threadsView.mEditor.responseThreadIds = cursor.validIds;
		
		GetThreadInfoRequest request = new GetThreadInfoRequest(GetThreadInfoRequest.buildRequest(threadsView.mEditor.responseThreadIds));
		request.setRequestFirstPost(true);
		
		// The request id is stored and registered before start(), so the thread-info handler can
		// match the response to this tab.
		threadsView.mEditor.threadReqId = request.getId();
		threadsView.onGetThreadsInfo.addRequestId(threadsView.mEditor.threadReqId);
		threadsView.onGetThreadsInfo.setReload(reload);
		request.start();
		
	}
}
