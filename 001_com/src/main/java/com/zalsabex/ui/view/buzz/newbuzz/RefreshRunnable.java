/*
 * Ends a load-more pass on the feed view. It updates the load-more state, hides the loading row,
 * shows the end line once buzzData has reached its end, and clears pendingLoadTask. loadMoreView
 * and buzzData are checked for null, but updateLoadMore is called without a check.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class RefreshRunnable implements Runnable {
    final BuzzNewsFeedView feedView;

    private RefreshRunnable(BuzzNewsFeedView view) {
        this.feedView = view;
    }

    /**
     * The byte argument only selects this constructor.
     */
    RefreshRunnable(BuzzNewsFeedView view, byte b) {
        this(view);
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.feedView.updateLoadMore();
        if (this.feedView.loadMoreView != null) {
            this.feedView.loadMoreView.hideLoading();
        }
        if (this.feedView.buzzData != null && this.feedView.buzzData.isReachedEnd() && this.feedView.loadMoreView != null) {
            this.feedView.loadMoreView.showEndLine();
        }
        this.feedView.pendingLoadTask = null;
    }
}
