package com.zalsabex.ui.view.buzz.newbuzz;

/**
 * Calls j() on the pull list, then calls access$4600 with null.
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
        BuzzNewsFeedView.access$4600(this.feedView, null);
    }
}
