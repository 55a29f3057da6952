/*
 * Completes the pull-refresh, hides the load-more footer's end line and shows it again only if the
 * model has reached its end, then clears the page's pollTask reference.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class TimelineReloadTask implements Runnable {
    final NewBuzzPage timeline;

    private TimelineReloadTask(NewBuzzPage timeline) {
        this.timeline = timeline;
    }

    @SuppressWarnings("unused")
    TimelineReloadTask(NewBuzzPage timeline, byte b) {
        this(timeline);
    }

    @Override
    public final void run() {
        timeline.pullRefreshList.completeRefresh();
        // Hidden first so an end line from earlier cannot stay visible while more can still be
        // loaded.
        timeline.loadMoreView.hideEndLine();
        if (timeline.buzzModel.isReachedEnd()) {
            timeline.loadMoreView.showEndLine();
        }
        timeline.pollTask = null;
    }
}
