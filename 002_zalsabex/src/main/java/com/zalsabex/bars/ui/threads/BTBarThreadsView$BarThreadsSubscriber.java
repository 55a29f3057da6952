package com.zalsabex.bars.ui.threads;

import android.util.Pair;

import com.zalsabex.bars.event.BarThreadsEvent;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.ui.persistentreminder.BTBarPersistentReminderBasePullRefreshListView;
import com.veltenex.event.bus.network.ResponseEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles the list of recent thread ids and then asks the server for details of threads that are
 * missing locally or need refreshing.
 */
class BTBarThreadsView$BarThreadsSubscriber extends BTBarThreadsView$LoadFreeSubscriber
{
	final BTBarThreadsView threadsView;

	BTBarThreadsView$BarThreadsSubscriber(BTBarThreadsView threadView) {
		super(threadView);
		threadsView = threadView;
	}

	@Override
	public void onNetworkEvent(ResponseEvent event) {
		if (!(event instanceof BarThreadsEvent)) {
			threadsView.onError(this.reload);
			return;
		}
        
		BarThreadsEvent receiveEvent = (BarThreadsEvent) event;
		if (!receiveEvent.isSuccess()) {
			threadsView.onError(this.reload);
			return;
		}
		// A negative start means the server has no more pages, so the list is marked END;
		// otherwise it becomes the cursor for the next page.
		if (receiveEvent.start >= 0) 
		{
			threadsView.mRecent.mCursorStart = receiveEvent.start;
			threadsView.mRecent.mStatus = BTBarPersistentReminderBasePullRefreshListView.LoadingStatus.NORMAL;
		} else {
			threadsView.mRecent.mStatus = BTBarPersistentReminderBasePullRefreshListView.LoadingStatus.END;
		}
		// Only the visible filter drives the shared loading status.
		if (threadsView.mCurrent == threadsView.mRecent) {
			threadsView.mLoadingStatus = threadsView.mRecent.mStatus;
		}
		// Stored before the info request so the completion handler can rebuild the list in server
		// order.
		threadsView.mRecent.responseThreadIds = new ArrayList<Long>();
		for (Pair<Long, Integer> threadId: receiveEvent.threadIdAndTime)
			threadsView.mRecent.responseThreadIds.add(threadId.first);
		List<GetThreadInfoRequest.RequestObject> requestObjects = new ArrayList();
		HashMap<Long, DBBarThreadInfo> threadMap = DatabaseManager.getInstance().getBarThreadDao().getThreadsHash(threadsView.mRecent.responseThreadIds);
		 // An empty map sends every thread to the server instead of failing on lookups.
		 if (threadMap == null) {
			 threadMap = new HashMap();
		 }

		for (Pair<Long, Integer> threadId: receiveEvent.threadIdAndTime) {		
			long id = threadId.first;
			DBBarThreadInfo threadInfo = threadMap.get(Long.valueOf(id));	
			// Unknown threads are requested with zero times, asking for everything.
			if (threadInfo == null) {
				GetThreadInfoRequest.RequestObject req = new GetThreadInfoRequest.RequestObject(0, 0, id);
				requestObjects.add(req);
			} else if (threadInfo.isNeedRequestFromServer()) {
				// When the cached update time matches the one in the list, -1 is sent so unchanged
				// content is not requested again.
				GetThreadInfoRequest.RequestObject req = new GetThreadInfoRequest.RequestObject(threadId.second.intValue() == threadInfo.getUpdateTime() ? -1 : threadInfo.getUpdateTime(), threadInfo.getStatTime(), id);
				requestObjects.add(req);
			}
		}

		GetThreadInfoRequest req = new GetThreadInfoRequest(requestObjects);
		req.setRequestFirstPost(true);
		// The id is stored so the info handler can tell which filter this response belongs to.
		threadsView.mRecent.threadReqId = req.getId();
		threadsView.onGetThreadsInfo.addRequestId(threadsView.mRecent.threadReqId);
		threadsView.onGetThreadsInfo.setReload(this.reload);
		req.start();
	}
}
