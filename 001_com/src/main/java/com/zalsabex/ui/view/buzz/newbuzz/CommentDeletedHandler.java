/*
 * Added to the buzz image thumbnail update event: given a Long item id, it refreshes that item in
 * the timeline data and rebinds its row if it is on screen.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.ui.view.buzz.cell.BBDLBaseDailyItemView;
import com.veltenex.event.Listener;

import android.view.View;
import android.widget.ListView;

final class CommentDeletedHandler implements Listener {

    final BuzzNewsFeedView owner;

    CommentDeletedHandler(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public final void fire(Object object) {
        // The payload must be a Long; any other type throws ClassCastException here.
        Long itemId = (Long) object;
        owner.buzzData.refreshItem(itemId);
        // Only the list's current child views are scanned, and the loop stops at the first item
        // row whose view id matches.
        int childCount = owner.pullListView.getRefreshableView().getChildCount();
        for (int i = 0; i < childCount; ++i) {
            View child = owner.pullListView.getRefreshableView().getChildAt(i);
            if (child != null && child instanceof BBDLBaseDailyItemView) {
                BBDLBaseDailyItemView itemView = (BBDLBaseDailyItemView) child;
                if (itemView.getViewId() == itemId) {
                    itemView.bind();
                    break;
                }
            }
        }
    }

}
