package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.event.LongIdsEvent;
import com.zalsabex.bars.orm.LocalStorage;
import com.veltenex.loop.EventLoop;
import com.veltenex.event.bus.network.ResponseEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加sticky threads的request时候，因为有可能还要reload sticky thread，需要运行在主线程进行reload
 */
class BTBarThreadsView$ThreadsInfoSubscriber extends BTBarThreadsView$LoadFreeSubscriber
{
	final BTBarThreadsView threadsView;

	BTBarThreadsView$ThreadsInfoSubscriber(BTBarThreadsView threadView) {
		super(threadView);
		threadsView = threadView;
	}

	@Override
	public void onNetworkEvent(ResponseEvent event) {
		if ((event instanceof LongIdsEvent) && (event.isSuccess())) {
			LongIdsEvent receiveEvent = (LongIdsEvent) event;
			// The request id tells apart sticky, popular, editor and recent responses; any other
			// id is treated as recent.
			if ((receiveEvent.getRequestId().equals(this.threadsView.getStickyThreadReqId))) {
				for (BTBarThreadInfo info : threadsView.mStickyThreads) {					
					info.forceReload();
				}
				// Sticky threads are marked for reload first, then the rebind is posted to the
				// event loop.
				EventLoop.getInstance().post(new BTBarThreadsView$ThreadsInfoSubscriber$StickyThreadsBindTask(this));
			} else if (receiveEvent.getRequestId().equals(threadsView.mPopular.threadReqId)) {
				List<BTBarThreadInfo> threads = new ArrayList<BTBarThreadInfo>();
				if (threadsView.mPopular.responseThreadIds != null) {
					for (Long id : threadsView.mPopular.responseThreadIds) {
						threads.add(new BTBarThreadInfo(id.longValue()));
					}
				}
				this.threadsView.checkUser(threads);
				EventLoop.getInstance().post(new BTBarThreadsView$ThreadsInfoSubscriber$PopularThreadsTask(this, threads));
				// On reload the first page is cached as the cursor followed by the thread ids,
				// e.g. [20, 101, 102].
				if (this.reload) {
					List<Long> ids = new ArrayList<Long>();
					ids.add(Long.valueOf(threadsView.mPopular.mCursorStart));
					// responseThreadIds may be null; then only the cursor is cached.
					if (threadsView.mPopular.responseThreadIds != null) ids.addAll(threadsView.mPopular.responseThreadIds);
					LocalStorage.getInstance().setThreadIds(threadsView.mBarId,
							threadsView.mPopular.type.ordinal(), ids);
				}
			} else if (receiveEvent.getRequestId().equals(threadsView.mEditor.threadReqId)) {
				List<BTBarThreadInfo> threads = new ArrayList<BTBarThreadInfo>();
				if (threadsView.mEditor.responseThreadIds != null) {
					for (Long id : threadsView.mEditor.responseThreadIds) {
						threads.add(new BTBarThreadInfo(id.longValue()));
					}
				}

				this.threadsView.checkUser(threads);
				EventLoop.getInstance().post(new BTBarThreadsView$ThreadsInfoSubscriber$EditorThreadsTask(this, threads));
				if (this.reload) {
					List<Long> ids = new ArrayList<Long>();
					ids.add(Long.valueOf(threadsView.mEditor.mCursorStart));
					if (threadsView.mEditor.responseThreadIds != null) ids.addAll(threadsView.mEditor.responseThreadIds);
					LocalStorage.getInstance().setThreadIds(threadsView.mBarId,
							threadsView.mEditor.type.ordinal(), ids);
				}
			} else {
				List<BTBarThreadInfo> threads = new ArrayList<BTBarThreadInfo>();
				if (threadsView.mRecent.responseThreadIds != null) {
					for (Long id : threadsView.mRecent.responseThreadIds) {
						threads.add(new BTBarThreadInfo(id.longValue()));
					}
				}
				this.threadsView.checkUser(threads);
				EventLoop.getInstance().post(new BTBarThreadsView$ThreadsInfoSubscriber$RecentThreadsTask(this, threads));
				if (this.reload) {
					List<Long> ids = new ArrayList<Long>();
					ids.add(Long.valueOf(threadsView.mRecent.mCursorStart));
					if (threadsView.mRecent.responseThreadIds != null) ids.addAll(threadsView.mRecent.responseThreadIds);
					LocalStorage.getInstance().setThreadIds(threadsView.mBarId,
							threadsView.mRecent.type.ordinal(), ids);
				}
			}
		} else {
			// Wrong event types and failures both go to onError with the current reload flag.
			threadsView.onError(this.reload);
		}
	}
}
