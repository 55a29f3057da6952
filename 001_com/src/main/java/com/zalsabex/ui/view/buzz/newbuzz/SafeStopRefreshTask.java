/*
 * Posted 600 ms ahead by refreshData when a refresh is throttled; it ends the pull-to-refresh
 * state unless pullListView is null.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class SafeStopRefreshTask implements Runnable {

    final BuzzNewsFeedView owner;

    SafeStopRefreshTask(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public final void run() {
        if (owner.pullListView != null) {
            owner.pullListView.finishRefresh();
        }
    }

}
