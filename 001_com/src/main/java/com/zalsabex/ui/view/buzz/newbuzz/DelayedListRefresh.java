/*
 * Runs after a delay set by PostLoadEventHandler and calls onRefreshComplete on the page's
 * pull-refresh list, doing nothing when that list is null.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class DelayedListRefresh implements Runnable {
    final PostLoadEventHandler handler;

    DelayedListRefresh(PostLoadEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        if (handler.timeline.pullRefreshList != null) {
            handler.timeline.pullRefreshList.onRefreshComplete();
        }
    }
}
