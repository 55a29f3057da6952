package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.data.BTBarThreadInfo;
import com.zalsabex.bars.event.LongIdsEvent;
import com.zalsabex.bars.orm.LocalStorage;
import com.veltenex.loop.EventLoop;
import com.veltenex.event.bus.network.NetworkEvent2;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加sticky threads的request时候，因为有可能还要reload sticky thread，需要运行在主线程进行reload
 */
class BTBarThreadsView$5 extends BTBarThreadsView$LoadFreeSubscriber
{
	final BTBarThreadsView this$0;

	BTBarThreadsView$5(BTBarThreadsView threadView) {
		super(threadView);
		this$0 = threadView;
	}

	@Override
	public void onNetworkEvent(NetworkEvent2 event) {
		if ((event instanceof LongIdsEvent) && (event.isSuccess())) {
			LongIdsEvent receiveEvent = (LongIdsEvent) event;
			// The request id tells apart sticky, popular, editor and recent responses; any other
			// id is treated as recent.
			if ((receiveEvent.getRequestId().equals(this.this$0.getStickyThreadReqId))) {
				for (BTBarThreadInfo info : this$0.mStickyThreads) {					
					info.forceReload();
				}
				// Sticky threads are marked for reload first, then the rebind is posted to the
				// event loop.
				EventLoop.getInstance().post(new BTBarThreadsView$5$1(this));
			} else if (receiveEvent.getRequestId().equals(this$0.mPopular.threadReqId)) {
				List<BTBarThreadInfo> threads = new ArrayList<BTBarThreadInfo>();
				if (this$0.mPopular.responseThreadIds != null) {
					for (Long id : this$0.mPopular.responseThreadIds) {
						threads.add(new BTBarThreadInfo(id.longValue()));
					}
				}
				this.this$0.checkUser(threads);
				EventLoop.getInstance().post(new BTBarThreadsView$5$2(this, threads));
				// On reload the first page is cached as the cursor followed by the thread ids,
				// e.g. [20, 101, 102].
				if (this.reload) {
					List<Long> ids = new ArrayList<Long>();
					ids.add(Long.valueOf(this$0.mPopular.mCursorStart));
					// responseThreadIds may be null; then only the cursor is cached.
					if (this$0.mPopular.responseThreadIds != null) ids.addAll(this$0.mPopular.responseThreadIds);
					LocalStorage.getInstance().setThreadIds(this$0.mBarId,
							this$0.mPopular.type.ordinal(), ids);
				}
			} else if (receiveEvent.getRequestId().equals(this$0.mEditor.threadReqId)) {
				List<BTBarThreadInfo> threads = new ArrayList<BTBarThreadInfo>();
				if (this$0.mEditor.responseThreadIds != null) {
					for (Long id : this$0.mEditor.responseThreadIds) {
						threads.add(new BTBarThreadInfo(id.longValue()));
					}
				}

				this.this$0.checkUser(threads);
				EventLoop.getInstance().post(new BTBarThreadsView$5$3(this, threads));
				if (this.reload) {
					List<Long> ids = new ArrayList<Long>();
					ids.add(Long.valueOf(this$0.mEditor.mCursorStart));
					if (this$0.mEditor.responseThreadIds != null) ids.addAll(this$0.mEditor.responseThreadIds);
					LocalStorage.getInstance().setThreadIds(this$0.mBarId,
							this$0.mEditor.type.ordinal(), ids);
				}
			} else {
				List<BTBarThreadInfo> threads = new ArrayList<BTBarThreadInfo>();
				if (this$0.mRecent.responseThreadIds != null) {
					for (Long id : this$0.mRecent.responseThreadIds) {
						threads.add(new BTBarThreadInfo(id.longValue()));
					}
				}
				this.this$0.checkUser(threads);
				EventLoop.getInstance().post(new BTBarThreadsView$5$4(this, threads));
				if (this.reload) {
					List<Long> ids = new ArrayList<Long>();
					ids.add(Long.valueOf(this$0.mRecent.mCursorStart));
					if (this$0.mRecent.responseThreadIds != null) ids.addAll(this$0.mRecent.responseThreadIds);
					LocalStorage.getInstance().setThreadIds(this$0.mBarId,
							this$0.mRecent.type.ordinal(), ids);
				}
			}
		} else {
			// Wrong event types and failures both go to onError with the current reload flag.
			this$0.onError(this.reload);
		}
	}
}
