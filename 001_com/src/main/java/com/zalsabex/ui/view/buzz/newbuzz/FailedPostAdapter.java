/*
 * Supplies the header list's rows for posts that failed: an optional notification view at position
 * 0, then one BBDLPostFailedHost per id in the feed view's removedIds. Each call builds a new row.
 * An id whose item is missing or not in state 1 is removed from removedIds and gets a null row. A
 * header repopulation is then posted.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.view.View;

import com.zalsabex.ui.view.buzz.cell.BBDLPostFailedHost;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.ui.control.ListDataSource;

final class FailedPostAdapter implements ListDataSource {
    final BuzzNewsFeedView feedView;

    private FailedPostAdapter(BuzzNewsFeedView view) {
        this.feedView = view;
    }

    /**
     * The byte argument only selects this constructor, which delegates to the private one.
     */
    FailedPostAdapter(BuzzNewsFeedView view, byte b) {
        this(view);
    }

    @Override // com.veltenex.ui.control.ListDataSource
    public final int getCount() {
        // For example, 3 removed ids plus a shown notification give a count of 4.
        int size = this.feedView.removedIds.size();
        if (this.feedView.notificationShown) {
            size++;
        }
        return size;
    }

    @Override // com.veltenex.ui.control.ListDataSource
    public final View getView(int i) {
        int index;
        BBDLPostFailedHost result;
        if (this.feedView.notificationShown) {
            if (i == 0) {
                return this.feedView.notificationHost;
            }
            // This skips the notification row, so position 1 maps to removedIds index 0.
            index = i - 1;
        } else {
            index = i;
        }
        BBDLPostFailedHost host = new BBDLPostFailedHost(this.feedView._getHostView().getActivity());
        long longValue = this.feedView.removedIds.get(index).longValue();
        DailyLifeManager.getInstance();
        BBDailyLifeItemInfo info = DailyLifeManager.getItemById(longValue);
        // Only an existing item whose state is 1 gets a row and a click listener.
        if (info != null && info.getItemState() == 1) {
            host.setItemId(longValue);
            host.setOnClickListener(new FailedItemClickListener(this, longValue));
            result = host;
        } else {
            // Removing by Long value uses remove(Object), not remove(int index). Because this
            // changes the count during getView, the repopulation is posted to run later rather
            // than done here.
            this.feedView.removedIds.remove(Long.valueOf(longValue));
            this.feedView.headerList.post(new NotifyDataChangedRunnable(this));
            result = null;
        }
        return result;
    }
}
