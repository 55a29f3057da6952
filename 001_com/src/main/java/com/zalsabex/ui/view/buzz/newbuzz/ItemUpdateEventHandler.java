/*
 * Handles IndexedSelection bus events. When selectedCount equals MODE_MULTIPLE, it removes the
 * items matching the selection's indices from the page's model, redraws the list and updates the
 * notification state; other selections change nothing.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.core.event.IndexedSelection;

final class ItemUpdateEventHandler extends MainThreadSubscriber {
    final NewBuzzPage timeline;

    ItemUpdateEventHandler(NewBuzzPage timeline) {
        this.timeline = timeline;
    }

    @Override
    public final void onEvent(BusEvent msg) {
        // Any non-null data is taken to be an IndexedSelection.
        if (msg.data != null) {
            final IndexedSelection model = (IndexedSelection) msg.data;
            if (model.selectedCount == IndexedSelection.MODE_MULTIPLE) {
                timeline.buzzModel.removeItemsByUser(model.indices);
                NewBuzzPage.notifyDataChanged(timeline);
                timeline.updateNotificationState();
            }
        }
    }
}
