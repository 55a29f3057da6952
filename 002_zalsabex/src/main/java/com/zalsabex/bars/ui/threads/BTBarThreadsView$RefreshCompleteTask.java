package com.zalsabex.bars.ui.threads;

class BTBarThreadsView$RefreshCompleteTask implements Runnable {
	
	
	final BTBarThreadsView threadsView;
	
	BTBarThreadsView$RefreshCompleteTask(BTBarThreadsView view) {
		threadsView = view;
	}

	@Override
	public void run() {
		// The list view may already be gone when this runs, so null is checked first.
		if (threadsView.mPullRefreshListView != null) {
			threadsView.mPullRefreshListView.onRefreshComplete();
		}
	}
	
}
