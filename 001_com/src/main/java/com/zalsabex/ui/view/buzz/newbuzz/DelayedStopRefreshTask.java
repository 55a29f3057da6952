/*
 * Posted by refreshData when loadLatest returns false and the list has items; it only ends the
 * pull-to-refresh state.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class DelayedStopRefreshTask implements Runnable {

    final BuzzNewsFeedView owner;

    DelayedStopRefreshTask(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public void run() {
        owner.pullListView.finishRefresh();
    }

}
