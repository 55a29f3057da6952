/*
 * Finishes the pull-refresh list's refresh and clears the page's refreshTask reference, so no
 * refresh task is recorded as pending afterwards.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class ScrollRefreshTask implements Runnable {
    final NewBuzzPage timeline;

    private ScrollRefreshTask(NewBuzzPage timeline) {
        this.timeline = timeline;
    }

    @SuppressWarnings("unused")
    ScrollRefreshTask(NewBuzzPage timeline, byte b) {
        this(timeline);
    }

    @Override
    public final void run() {
        timeline.pullRefreshList.onRefreshComplete();
        timeline.refreshTask = null;
    }
}
