/*
 * Background runnable posted by ClubInfoListener and PublicClubListener: copies the current
 * BuzzListState page into pendingIds and adds it to the timeline data.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.state.BuzzListState;

import java.util.ArrayList;
import java.util.List;

final class BuzzListRefreshTask implements Runnable {

    final BuzzNewsFeedView owner;

    BuzzListRefreshTask(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public final void run() {
        List<Long> toAdd = BuzzListState.getInstance().getPageItems();
        // An empty page marks the data as having reached its end.
        if (toAdd.size() <= 0) {
            owner.buzzData.markReachedEnd();
        }
        owner.pendingIds = new ArrayList<Long>(toAdd);
        owner.buzzData.addItemsByIds(toAdd);
    }

}
