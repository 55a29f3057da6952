/*
 * Appends the owner's pendingIds to the timeline data, then clears the list so a second run adds
 * nothing.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

final class ClearPendingTask implements Runnable {

    final BuzzNewsFeedView owner;

    ClearPendingTask(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public void run() {
        owner.buzzData.addItemsByIds(owner.pendingIds);
        owner.pendingIds.clear();
    }

}
