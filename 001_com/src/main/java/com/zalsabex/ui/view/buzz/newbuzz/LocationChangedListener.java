/*
 * Re-renders the timeline through loadLocationBuzz whenever my_info_changed is posted, ignoring
 * the event's contents.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class LocationChangedListener extends MainThreadSubscriber {

    final BuzzNewsFeedView owner;

    LocationChangedListener(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        owner.loadLocationBuzz();
    }

}
