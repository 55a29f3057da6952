/*
 * Loads the page items held by BuzzListState into the feed. An empty page marks the end of data.
 * pendingIds is replaced by a copy of the page in every case, so an empty page leaves an empty
 * list rather than null. A non-empty page is added to buzzData by id.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.buzz.state.BuzzListState;

import java.util.ArrayList;
import java.util.List;

final class ListLoadRunnable implements Runnable {
    final BuzzNewsFeedView feedView;

    ListLoadRunnable(BuzzNewsFeedView view) {
        this.feedView = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        List list = BuzzListState.getInstance().getPageItems();
        if (list.size() <= 0) {
            this.feedView.buzzData.markReachedEnd();
        }
        this.feedView.pendingIds = new ArrayList(list);
        if (list.size() > 0) {
            this.feedView.buzzData.addItemsByIds(list);
        }
    }
}
