package com.zalsabex.club.ui.clublist;

import com.veltenex.loop.EventLoop;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

/**
 * Handles both the result event and the no-result event.
 */
class ClubListActivity$1 extends MainThreadSubscriber {

    final ClubListActivity activity;


    ClubListActivity$1(ClubListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(final BusEvent event) {
        // The timeout is cancelled before the delay, so a reply near the 10000 ms limit cannot
        // also show the network error.
        activity.mTimer.cancel();
        // updateUI runs 1000 ms after the result arrives.
        EventLoop.getInstance().postDelayed(new ClubListActivity$1$1(this, event), 1000);
    }

}
