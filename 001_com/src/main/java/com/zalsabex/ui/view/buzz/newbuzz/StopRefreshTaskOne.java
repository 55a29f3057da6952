/*
 * Posted by loadLocationBuzz after it adds cell 4101; it only ends the pull-to-refresh state.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class StopRefreshTaskOne implements Runnable {

    final BuzzNewsFeedView owner;

    StopRefreshTaskOne(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public final void run() {
        this.owner.pullListView.finishRefresh();
    }
}
