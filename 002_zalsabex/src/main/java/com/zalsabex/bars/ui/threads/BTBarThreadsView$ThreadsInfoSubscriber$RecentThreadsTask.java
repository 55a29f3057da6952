package com.zalsabex.bars.ui.threads;

import com.zalsabex.bars.data.BTBarThreadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Adds recent threads through addThread instead of a bulk addAll.
 */
class BTBarThreadsView$ThreadsInfoSubscriber$RecentThreadsTask implements Runnable
{
	final BTBarThreadsView$ThreadsInfoSubscriber subscriber;
	final List<BTBarThreadInfo> threads;

	BTBarThreadsView$ThreadsInfoSubscriber$RecentThreadsTask(BTBarThreadsView$ThreadsInfoSubscriber subscriber, List threadList) {
		this.subscriber = subscriber;
		threads = threadList;
	}

	@Override
	public void run() {
		if (subscriber.reload) {
			subscriber.threadsView.mRecent.mThreads = new ArrayList();
			subscriber.threadsView.reloadStickyThread();
		}
		for (BTBarThreadInfo info : threads) {
			subscriber.threadsView.addThread(info);
		}
		// Loading only finishes on screen when recent is the visible filter and a view exists.
		if ((subscriber.threadsView.mCurrent == subscriber.threadsView.mRecent) && (subscriber.threadsView.getListView() != null)) {
			subscriber.threadsView.onFinishLoading(subscriber.threadsView.mLoadingStatus);
			if (subscriber.reload)
				subscriber.threadsView.getListView().smoothScrollToPosition(0);
		}
	}
}
