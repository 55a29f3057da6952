/*
 * Handles posted-comment bus events: it takes the comment's owning post, reloads that post in the
 * page's model by id and redraws the list.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.bean.BBDailyLifeItemInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class CommentPostedHandler extends MainThreadSubscriber {
    final NewBuzzPage timeline;

    CommentPostedHandler(NewBuzzPage timeline) {
        this.timeline = timeline;
    }

    @Override
    public final void onEvent(BusEvent msg) {
        if (msg != null && msg.data != null) {
            // Any non-null data is cast to BBDailyCommentInfo, so only comment events should reach
            // this subscriber; a comment with no owning item is skipped.
            final BBDailyLifeItemInfo itemInfo = ((BBDailyCommentInfo) msg.data).getItemInfo();
            if (itemInfo != null) {
                final long targetId = itemInfo.getItemId();
                timeline.buzzModel.refreshItem(targetId);
                timeline.adapter.notifyDataSetChanged();
            }
        }
    }
}
