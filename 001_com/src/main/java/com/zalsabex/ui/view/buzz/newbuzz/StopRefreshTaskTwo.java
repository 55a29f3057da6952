/*
 * Posted by loadLocationBuzz after it adds cell 4102 or 4097; it only ends the pull-to-refresh
 * state.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class StopRefreshTaskTwo implements Runnable {

    final BuzzNewsFeedView owner;

    StopRefreshTaskTwo(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public void run() {
        owner.pullListView.finishRefresh();
    }
}
