/*
 * Redraws the feed row for the item a comment belongs to when a comment event arrives on the main
 * thread. It refreshes that item by id in buzzData and notifies the adapter.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class CommentItemListener extends MainThreadSubscriber {
    final BuzzNewsFeedView feedView;

    CommentItemListener(BuzzNewsFeedView view) {
        this.feedView = view;
    }

    @Override // com.veltenex.event.bus.MainThreadSubscriber
    public final void onEvent(BusEvent busEvent) {
        // Events with no data, or whose comment has no item, are skipped. The data is cast to
        // BBDailyCommentInfo, so any other type throws.
        if (busEvent != null && busEvent.data != null) {
            BBDailyLifeItemInfo itemInfo = ((BBDailyCommentInfo) busEvent.data).getItemInfo();
            if (itemInfo != null) {
                long itemId = itemInfo.getItemId();
                this.feedView.buzzData.refreshItem(itemId);
                this.feedView.adapter.notifyDataSetChanged();
            }
        }
    }
}
