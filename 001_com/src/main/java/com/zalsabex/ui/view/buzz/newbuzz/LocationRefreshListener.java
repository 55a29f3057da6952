/*
 * Re-renders the timeline through loadLocationBuzz whenever on_nearby_buzz_data_ready is posted,
 * ignoring the event's contents.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class LocationRefreshListener extends MainThreadSubscriber {

    final BuzzNewsFeedView owner;

    LocationRefreshListener(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        owner.loadLocationBuzz();
    }

}
