/*
 * Swaps a pending post for its confirmed one. The mapping's requestId names the pending item and
 * itemId names its replacement. After the list is redrawn, the pending id is dropped from
 * currentIds and the header list is rebuilt.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.dailylife.CommentResultMapping;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class PendingItemRemoveHandler extends MainThreadSubscriber {
    final NewBuzzPage timeline;

    PendingItemRemoveHandler(NewBuzzPage timeline) {
        this.timeline = timeline;
    }

    @Override
    public final void onEvent(BusEvent msg) {
        if (msg != null && msg.data != null) {
            final CommentResultMapping model = (CommentResultMapping) msg.data;
            // This is the id the item had before the swap, and it is the one looked up in
            // currentIds below.
            final long itemId = model.requestId;
            timeline.buzzModel.replaceItem(itemId, model.itemId);
            timeline.adapter.notifyDataSetChanged();

            if (timeline.currentIds.contains(itemId)) {
                // Long.valueOf makes remove drop the matching element instead of treating the id
                // as an index.
                timeline.currentIds.remove(Long.valueOf(itemId));
                timeline.headerList.populateViews();
            }
        }
    }
}
