package com.zalsabex.bars.ui.threads;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs on the event loop so the popular list and sticky threads change on the main thread.
 */
class BTBarThreadsView$5$2
  implements Runnable
{
	final BTBarThreadsView$5 this$1;
	final List threads;

	BTBarThreadsView$5$2(BTBarThreadsView$5 subscriber, List threadList) {
		this$1 = subscriber;
		threads = threadList;
	}

	@Override
	public void run() {
		// A reload replaces the list rather than appending to it.
		if (this$1.reload) {
			this$1.this$0.mPopular.mThreads = new ArrayList();
			this$1.this$0.reloadStickyThread();
		}
		this$1.this$0.mPopular.mThreads.addAll(threads);
		// Loading only finishes on screen when popular is the visible filter.
		if ((this$1.this$0.mCurrent == this$1.this$0.mPopular) && (this$1.this$0.getListView() != null)) {
			this$1.this$0.onFinishLoading(this$1.this$0.mLoadingStatus);
			if (this$1.reload)
				this$1.this$0.getListView().smoothScrollToPosition(0);
		}
	}
}
