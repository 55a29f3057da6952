/*
 * Serves both buzz_comments_deleted and buzz_own_c_deleted. When the payload is a
 * CommentResultMapping, it refreshes the mapped item in the timeline data and rebinds that item's
 * row if it is visible.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import android.view.View;
import android.widget.ListView;

import com.zalsabex.ui.view.buzz.cell.BBDLBaseDailyItemView;
import com.veltenex.dailylife.CommentResultMapping;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class CommentRemovedListener extends MainThreadSubscriber {

    final BuzzNewsFeedView owner;

    CommentRemovedListener(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null && busEvent.data instanceof CommentResultMapping) {
            CommentResultMapping mapping = (CommentResultMapping) busEvent.data;
            Long itemId = mapping.itemId;
            owner.buzzData.refreshItem(itemId);
            // Only the list's current children are scanned, so an item that is off screen gets
            // only the data refresh. The loop breaks at the first BBDLBaseDailyItemView whose view
            // id equals the item id.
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

}
