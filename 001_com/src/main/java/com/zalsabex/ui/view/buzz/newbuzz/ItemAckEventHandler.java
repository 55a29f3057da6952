/*
 * Handles bus events carrying a CommentResultMapping by reloading the item it names in the page's
 * model and redrawing the list.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.dailylife.CommentResultMapping;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ItemAckEventHandler extends MainThreadSubscriber {
    final NewBuzzPage timeline;

    ItemAckEventHandler(NewBuzzPage timeline) {
        this.timeline = timeline;
    }

    @Override
    public final void onEvent(BusEvent msg) {
        if (msg != null && msg.data != null) {
            // Any non-null data is cast without a type check, so only CommentResultMapping events
            // should be routed here.
            final CommentResultMapping model = (CommentResultMapping) msg.data;
            timeline.buzzModel.refreshItem(model.itemId);
            timeline.adapter.notifyDataSetChanged();
        }
    }
}
