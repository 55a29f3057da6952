/*
 * Handles on_blacklist_updated with an Integer user id. It asks the timeline data to remove that
 * user's items, then re-renders through loadLocationBuzz and refreshes the notification header.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class StatusCodeListener extends MainThreadSubscriber {

    final BuzzNewsFeedView owner;

    StatusCodeListener(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        if (busEvent.data != null) {
            int userId = (Integer) busEvent.data;
            owner.buzzData.removeItemsByUser(userId);
            owner.loadLocationBuzz();
            owner.updateNotification();
        }
    }

}
