/*
 * Scroll listener for BBBuzzRefreshListView that pauses avatar and image work during flings and
 * triggers load-more. onScroll arms a pending load when the last item is visible, the load-more
 * view's bottom sits at the list's bottom and nothing is loading. When scrolling goes idle, the
 * pending load sets IS_LOADING_MORE and runs loadMoreCallback.
 */
package com.zalsabex.buzz.ui;

import android.widget.AbsListView;

import com.veltenex.media.AvatarManager;
import com.veltenex.media.ImageStore;

final class RefreshScrollListener implements AbsListView.OnScrollListener {
    private boolean pendingLoadMore;
    final BBBuzzRefreshListView listView;

    RefreshScrollListener(BBBuzzRefreshListView listView) {
        this.listView = listView;
        this.pendingLoadMore = false;
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        // Image work resumes on touch scrolling as well as on idle; only flings pause it.
        if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_FLING) {
            AvatarManager.getInstance().setPaused(true);
            ImageStore.getInstance().setBusy(true);
        }
        else {
            AvatarManager.getInstance().setPaused(false);
            ImageStore.getInstance().setBusy(false);

            if(scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                if (this.pendingLoadMore) {
                    // The flag is cleared and the state set before the callback runs, so onScroll
                    // cannot re-arm while the load is in progress.
                    this.pendingLoadMore = false;
                    this.listView.setLoadingState(LoadingState.IS_LOADING_MORE);
                    this.listView.loadMoreCallback.execute();
                }
            }
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (!this.pendingLoadMore && this.listView.getLoadingState() == LoadingState.NOT_LOADING) {
            final boolean reachedEnd = firstVisibleItem + visibleItemCount == totalItemCount;
            final boolean viewAtBottom = this.listView.loadMoreView.getBottom() == this.listView.getHeight();
            if (reachedEnd && viewAtBottom) {
                this.pendingLoadMore = true;
            }
        }
    }
}
