package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.data.BTBarThreadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds recent threads through addThread instead of a bulk addAll.
 */
class BTBarThreadsView$5$4 implements Runnable
{
	final BTBarThreadsView$5 this$1;
	final List<BTBarThreadInfo> threads;

	BTBarThreadsView$5$4(BTBarThreadsView$5 subscriber, List threadList) {
		this$1 = subscriber;
		threads = threadList;
	}

	@Override
	public void run() {
		if (this$1.reload) {
			this$1.this$0.mRecent.mThreads = new ArrayList();
			this$1.this$0.reloadStickyThread();
		}
		for (BTBarThreadInfo info : threads) {
			this$1.this$0.addThread(info);
		}
		// Loading only finishes on screen when recent is the visible filter and a view exists.
		if ((this$1.this$0.mCurrent == this$1.this$0.mRecent) && (this$1.this$0.getListView() != null)) {
			this$1.this$0.onFinishLoading(this$1.this$0.mLoadingStatus);
			if (this$1.reload)
				this$1.this$0.getListView().smoothScrollToPosition(0);
		}
	}
}
