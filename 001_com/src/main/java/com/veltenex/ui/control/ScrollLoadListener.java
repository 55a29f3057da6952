package com.veltenex.ui.control;

import android.widget.AbsListView;

public final class ScrollLoadListener implements AbsListView.OnScrollListener {
    /**
     * atBottom is only refreshed while loading is enabled and not yet triggered. It keeps its last
     * value after a load starts.
     */
    private boolean atBottom = false;
    private boolean loadTriggered = false;
    private boolean enabled = true;

    private Runnable onLoadMore;
    private Runnable onFling;
    private Runnable onIdle;

    /**
     * Runs onLoadMore once when the list comes to rest at its bottom; it is not run again until
     * setLoadEnabled is called. The other two runnables are not used.
     *
     * @param onLoadMore runnable to run when the scroll hits the bottom
     */
    public ScrollLoadListener (Runnable onLoadMore, Runnable onFling, Runnable onIdle) {
        this.onLoadMore = onLoadMore;
        this.onFling = null;
        this.onIdle = null;
    }

    public final void setLoadEnabled (boolean enabled) {
        this.enabled = enabled;
        // Re-arms the single trigger. Call this after each load, or no further load runs.
        loadTriggered = false;
    }

    @Override
    public final void onScrollStateChanged (final AbsListView view, final int scrollState) {
        // A fling never triggers loading. Only coming to rest at the bottom does.
        if (scrollState == SCROLL_STATE_FLING) {
            if (onFling != null) {
                onFling.run();
            }
        } else {
            if (onIdle != null) {
                onIdle.run();
            }
            if ((scrollState == SCROLL_STATE_IDLE) && atBottom && !loadTriggered && enabled) {
                loadTriggered = true;
                if (onLoadMore != null) {
                    onLoadMore.run();
                }
            }
        }
    }

    @Override
    public final void onScroll (AbsListView view, int firstVisibleItem, int visibleItemCount,
                                int totalItemCount) {
        if (enabled && !loadTriggered) {
            // True when the last visible row is the last item. An empty list (0 + 0 == 0) also
            // counts as bottom.
            atBottom = (firstVisibleItem + visibleItemCount) == totalItemCount;
        }
    }
}
