/*
 * Handles CommentResultMapping bus events by reloading the item with the mapping's itemId in the
 * page's model and redrawing the list. Null messages and other data types are ignored.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.dailylife.CommentResultMapping;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class CommentCountEventHandler extends MainThreadSubscriber {
    final NewBuzzPage timeline;

    CommentCountEventHandler(NewBuzzPage timeline) {
        this.timeline = timeline;
    }

    @Override
    public final void onEvent(BusEvent msg) {
        if (msg != null && msg.data instanceof CommentResultMapping) {
            final Long targetId = ((CommentResultMapping) msg.data).itemId;
            timeline.buzzModel.refreshItem(targetId.longValue());
            timeline.adapter.notifyDataSetChanged();
        }
    }
}
