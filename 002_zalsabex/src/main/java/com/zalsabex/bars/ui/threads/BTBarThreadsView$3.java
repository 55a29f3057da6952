package com.zalsabex.bars.ui.threads;

import android.util.Pair;

import com.zalsabex.bars.event.BarThreadsEvent;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.network.GetThreadInfoRequest;
import com.zalsabex.bars.orm.DatabaseManager;
import com.zalsabex.bars.orm.bean.DBBarThreadInfo;
import com.zalsabex.bars.ui.persistentreminder.BTBarPersistentReminderBasePullRefreshListView;
import com.veltenex.event.bus.network.NetworkEvent2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Handles the list of recent thread ids and then asks the server for details of threads that are
 * missing locally or need refreshing.
 */
class BTBarThreadsView$3 extends BTBarThreadsView$LoadFreeSubscriber
{
	final BTBarThreadsView this$0;

	BTBarThreadsView$3(BTBarThreadsView threadView) {
		super(threadView);
		this$0 = threadView;
	}

	@Override
	public void onNetworkEvent(NetworkEvent2 event) {
		if (!(event instanceof BarThreadsEvent)) {
			this$0.onError(this.reload);
			return;
		}
        
		BarThreadsEvent receiveEvent = (BarThreadsEvent) event;
		if (!receiveEvent.isSuccess()) {
			this$0.onError(this.reload);
			return;
		}
		// A negative start means the server has no more pages, so the list is marked END;
		// otherwise it becomes the cursor for the next page.
		if (receiveEvent.start >= 0) 
		{
			this$0.mRecent.mCursorStart = receiveEvent.start;
			this$0.mRecent.mStatus = BTBarPersistentReminderBasePullRefreshListView.LoadingStatus.NORMAL;
		} else {
			this$0.mRecent.mStatus = BTBarPersistentReminderBasePullRefreshListView.LoadingStatus.END;
		}
		// Only the visible filter drives the shared loading status.
		if (this$0.mCurrent == this$0.mRecent) {
			this$0.mLoadingStatus = this$0.mRecent.mStatus;
		}
		// Stored before the info request so the completion handler can rebuild the list in server
		// order.
		this$0.mRecent.responseThreadIds = new ArrayList<Long>();
		for (Pair<Long, Integer> threadId: receiveEvent.threadIdAndTime)
			this$0.mRecent.responseThreadIds.add(threadId.first);
		List<GetThreadInfoRequest.RequestObject> requestObjects = new ArrayList();
		HashMap<Long, DBBarThreadInfo> threadMap = DatabaseManager.getInstance().getBarThreadDao().getThreadsHash(this$0.mRecent.responseThreadIds);
		 // An empty map sends every thread to the server instead of failing on lookups.
		 if (threadMap == null) {
			 threadMap = new HashMap();
		 }

		for (Pair<Long, Integer> threadId: receiveEvent.threadIdAndTime) {		
			long id = (Long) threadId.first;
			DBBarThreadInfo threadInfo = (DBBarThreadInfo) threadMap.get(Long.valueOf(id));	
			// Unknown threads are requested with zero times, asking for everything.
			if (threadInfo == null) {
				GetThreadInfoRequest.RequestObject req = new GetThreadInfoRequest.RequestObject(0, 0, id);
				requestObjects.add(req);
			} else if (threadInfo.isNeedRequestFromServer()) {
				// When the cached update time matches the one in the list, -1 is sent so unchanged
				// content is not requested again.
				GetThreadInfoRequest.RequestObject req = new GetThreadInfoRequest.RequestObject(((Integer) threadId.second).intValue() == threadInfo.getUpdateTime() ? -1 : threadInfo.getUpdateTime(), threadInfo.getStatTime(), id);
				requestObjects.add(req);
			}
		}

		GetThreadInfoRequest req = new GetThreadInfoRequest(requestObjects);
		req.setRequestFirstPost(true);
		// The id is stored so the info handler can tell which filter this response belongs to.
		this$0.mRecent.threadReqId = req.getId();
		this$0.onGetThreadsInfo.addRequestId(this$0.mRecent.threadReqId);
		this$0.onGetThreadsInfo.setReload(this.reload);
		req.start();
	}
}
