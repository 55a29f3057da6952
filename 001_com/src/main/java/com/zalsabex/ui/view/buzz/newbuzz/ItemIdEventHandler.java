/*
 * Handles bus events whose data is a bare item id: a Long reloads that item in the page's model
 * and redraws the list, and any other data is ignored.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ItemIdEventHandler extends MainThreadSubscriber {
    final NewBuzzPage timeline;

    ItemIdEventHandler(NewBuzzPage timeline) {
        this.timeline = timeline;
    }

    @Override
    public final void onEvent(BusEvent msg) {
        if (msg != null && msg.data instanceof Long) {
            final Long targetId = (Long) msg.data;
            timeline.buzzModel.refreshItem(targetId.longValue());
            timeline.adapter.notifyDataSetChanged();
        }
    }
}
