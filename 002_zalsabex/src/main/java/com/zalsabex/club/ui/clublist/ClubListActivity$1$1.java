package com.zalsabex.club.ui.clublist;

import com.veltenex.event.bus.BusEvent;

/**
 * Delivers the search result to updateUI on the event loop.
 */
class ClubListActivity$1$1 implements Runnable {

    final ClubListActivity$1 outer;
    final BusEvent event;


    ClubListActivity$1$1(ClubListActivity$1 this$1, BusEvent event) {
        outer = this$1;
        this.event = event;
    }

    @Override
    public void run() {
        outer.activity.updateUI(event);
    }

}
