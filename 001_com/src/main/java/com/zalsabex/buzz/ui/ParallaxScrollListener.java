/*
 * Scroll listener for ParallaxListView that arms a load-more when the last item becomes visible
 * and fires it once scrolling goes idle. Going idle also starts the header's bounce-back if the
 * header is still stretched. Whenever being at the bottom changes, it fires the general
 * profile-scroll event with the new value.
 */
package com.zalsabex.buzz.ui;

import android.widget.AbsListView;

import com.veltenex.core.event.GeneralEvents;

final class ParallaxScrollListener implements AbsListView.OnScrollListener {
    private boolean wasAtBottom;
    final ParallaxListView listView;
    private LoadMoreListener loadMoreListener;
    private boolean loadPending;

    private ParallaxScrollListener(ParallaxListView listView) {
        this.listView = listView;
        this.wasAtBottom = false;
        this.loadPending = false;
    }

    ParallaxScrollListener(ParallaxListView listView, byte b) {
        this(listView);
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == SCROLL_STATE_IDLE) {
            if (this.loadPending && this.loadMoreListener != null) {
                this.loadMoreListener.onLoadMore();
            }
            this.loadPending = false;
            if (this.listView.dragOffset > 0) {
                this.listView.startBounceBack();
            }
        }

        // Compared with the last reported value, so the event fires only on a change and not on
        // every scroll-state change.
        final boolean atBottom = view.getLastVisiblePosition() == this.listView.getCount() - 1;
        if (atBottom != this.wasAtBottom) {
            this.wasAtBottom = atBottom;
            GeneralEvents.getInstance().getProfileScrollChanged().fire(Boolean.valueOf(atBottom));
        }
    }

    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        final int lastVisibleOne = firstVisibleItem + visibleItemCount;

        if (!this.loadPending && lastVisibleOne == totalItemCount) {
            // Skips re-arming at the same item count, so reaching the same end twice loads once
            // until ParallaxListView resets lastVisibleItem.
            if (this.listView.lastVisibleItem == lastVisibleOne) {
                return;
            }
            this.listView.lastVisibleItem = lastVisibleOne;
            this.loadPending = true;
        }
    }

    public final void setLoadMoreListener(LoadMoreListener listener) {
        this.loadMoreListener = listener;
    }
}
