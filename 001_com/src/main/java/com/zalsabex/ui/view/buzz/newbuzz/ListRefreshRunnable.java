package com.zalsabex.ui.view.buzz.newbuzz;

/**
 * Ends the pull list refresh, then clears the feed view's refresh task.
 */
final class ListRefreshRunnable implements Runnable {
    final BuzzNewsFeedView feedView;

    private ListRefreshRunnable(BuzzNewsFeedView view) {
        this.feedView = view;
    }

    ListRefreshRunnable(BuzzNewsFeedView view, byte b) {
        this(view);
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.feedView.pullListView.onRefreshComplete();
        this.feedView.refreshTask = null;
    }
}
