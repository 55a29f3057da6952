/*
 * Re-renders the timeline through loadLocationBuzz whenever buzz_updates_refreshed is posted,
 * ignoring the event's contents.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class RefreshEventListener extends MainThreadSubscriber {

    final BuzzNewsFeedView owner;

    RefreshEventListener(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        owner.loadLocationBuzz();
    }

}
