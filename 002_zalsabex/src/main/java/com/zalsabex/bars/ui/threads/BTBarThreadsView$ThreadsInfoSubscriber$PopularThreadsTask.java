package com.zalsabex.bars.ui.threads;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs on the event loop so the popular list and sticky threads change on the main thread.
 */
class BTBarThreadsView$ThreadsInfoSubscriber$PopularThreadsTask
  implements Runnable
{
	final BTBarThreadsView$ThreadsInfoSubscriber subscriber;
	final List threads;

	BTBarThreadsView$ThreadsInfoSubscriber$PopularThreadsTask(BTBarThreadsView$ThreadsInfoSubscriber subscriber, List threadList) {
		this.subscriber = subscriber;
		threads = threadList;
	}

	@Override
	public void run() {
		// A reload replaces the list rather than appending to it.
		if (subscriber.reload) {
			subscriber.threadsView.mPopular.mThreads = new ArrayList();
			subscriber.threadsView.reloadStickyThread();
		}
		subscriber.threadsView.mPopular.mThreads.addAll(threads);
		// Loading only finishes on screen when popular is the visible filter.
		if ((subscriber.threadsView.mCurrent == subscriber.threadsView.mPopular) && (subscriber.threadsView.getListView() != null)) {
			subscriber.threadsView.onFinishLoading(subscriber.threadsView.mLoadingStatus);
			if (subscriber.reload)
				subscriber.threadsView.getListView().smoothScrollToPosition(0);
		}
	}
}
