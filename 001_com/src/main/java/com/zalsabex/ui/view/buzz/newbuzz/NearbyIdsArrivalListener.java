/*
 * Handles buzz_posts_deleted events that carry an IdListEvent. It removes those items from the
 * timeline and calls loadLocationBuzz only when removeItems reports a change. The notification
 * header is refreshed either way.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.IdListEvent;

import java.util.List;

final class NearbyIdsArrivalListener extends MainThreadSubscriber {

    final BuzzNewsFeedView owner;

    NearbyIdsArrivalListener(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        if (busEvent instanceof IdListEvent) {
            final List<Long> itemIds = ((IdListEvent) busEvent).ids;
            if (owner.buzzData.removeItems(itemIds)) {
                owner.loadLocationBuzz();
            }
            owner.updateNotification();
        }
    }

}
