package com.zalsabex.club.ui.clublist;

import com.veltenex.event.bus.BusEvent;

/**
 * Delivers the search result to updateUI on the event loop.
 */
class ClubListActivity$SearchResultSubscriber$UpdateTask implements Runnable {

    final ClubListActivity$SearchResultSubscriber subscriber;
    final BusEvent event;


    ClubListActivity$SearchResultSubscriber$UpdateTask(ClubListActivity$SearchResultSubscriber subscriber, BusEvent event) {
        this.subscriber = subscriber;
        this.event = event;
    }

    @Override
    public void run() {
        subscriber.activity.updateUI(event);
    }

}
