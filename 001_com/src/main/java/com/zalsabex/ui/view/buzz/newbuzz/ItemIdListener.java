/*
 * Redraws one feed row on the main thread when an event carries a Long item id. buzzData refreshes
 * that item and the adapter is notified. Null data fails the instanceof test and is ignored, as is
 * any non-Long data.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ItemIdListener extends MainThreadSubscriber {
    final BuzzNewsFeedView feedView;

    ItemIdListener(BuzzNewsFeedView view) {
        this.feedView = view;
    }

    @Override // com.veltenex.event.bus.MainThreadSubscriber
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null && (busEvent.data instanceof Long)) {
            Long itemId = (Long) busEvent.data;
            this.feedView.buzzData.refreshItem(itemId.longValue());
            this.feedView.adapter.notifyDataSetChanged();
        }
    }
}
