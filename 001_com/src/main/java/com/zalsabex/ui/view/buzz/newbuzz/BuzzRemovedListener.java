/*
 * Handles buzz_own_p_deleted events whose payload is a Long item id. It removes the item from the
 * timeline, calls loadLocationBuzz only when the removal changed the data, drops the id from
 * removedIds and refreshes the notification header.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class BuzzRemovedListener extends MainThreadSubscriber {

    final BuzzNewsFeedView owner;

    BuzzRemovedListener(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null && busEvent.data instanceof Long) {
            final long itemId = (Long) busEvent.data;
            if (owner.buzzData.removeItem(itemId)) {
                owner.loadLocationBuzz();
            }
            if (owner.removedIds.contains(itemId)) {
                owner.removedIds.remove(Long.valueOf(itemId));
            }
            owner.updateNotification();
        }
    }

}
