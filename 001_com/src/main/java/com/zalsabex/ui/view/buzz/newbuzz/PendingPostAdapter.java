/*
 * Supplies the header rows above the timeline: a notification row first when hasUnread is set,
 * then one row per id in currentIds. Each row is built on demand and shown only while its post
 * still has item state 1. Otherwise the id is dropped, the header list is rebuilt in a posted
 * task, and null is returned for that row.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.view.View;

import com.zalsabex.ui.view.buzz.cell.BBDLPostFailedHost;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.ui.control.ListDataSource;

final class PendingPostAdapter implements ListDataSource {
    final NewBuzzPage timeline;

    private PendingPostAdapter(NewBuzzPage timeline) {
        this.timeline = timeline;
    }

    @SuppressWarnings("unused")
    PendingPostAdapter(NewBuzzPage timeline, byte b) {
        this(timeline);
    }

    @Override
    public final int getCount() {
        int n = timeline.currentIds.size();
        // The notification row adds one, so 2 ids with hasUnread gives a count of 3.
        if (timeline.hasUnread) {
            n++;
        }
        return n;
    }

    @Override
    public final View getView(int position) {
        if (timeline.hasUnread) {
            if (position == 0) {
                return timeline.notificationHost;
            }
            // Steps past the notification row so position indexes currentIds; position 1 becomes
            // 0.
            position--;
        }
        final BBDLPostFailedHost host = new BBDLPostFailedHost(timeline._getHostView().getActivity());
        final long itemId = timeline.currentIds.get(position);
        DailyLifeManager.getInstance();
        BBDailyLifeItemInfo item = DailyLifeManager.getItemById(itemId);
        if (item != null && item.getItemState() == 1) {
            host.setItemId(itemId);
            host.setOnClickListener(new PendingPostClickListener(this, itemId));
            return host;
        }
        // The rebuild is posted, so it runs after this getView call returns.
        timeline.currentIds.remove(Long.valueOf(itemId));
        timeline.headerList.post(new PendingPostRefreshTask(this));
        return null;
    }
}
