/*
 * Handles both search-result events that ClubListActivity registers. On the main thread it cancels
 * the activity's timeout timer, then after a 1000 ms delay posts an UpdateTask that carries the
 * received event.
 */
package com.zalsabex.club.ui.clublist;

import com.veltenex.loop.EventLoop;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

class ClubListActivity$SearchResultSubscriber extends MainThreadSubscriber {

    final ClubListActivity activity;


    ClubListActivity$SearchResultSubscriber(ClubListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(final BusEvent event) {
        // The timer is cancelled before the delay, so the timeout task cannot close the screen
        // while the result waits to be applied.
        activity.mTimer.cancel();
        EventLoop.getInstance().postDelayed(new ClubListActivity$SearchResultSubscriber$UpdateTask(this, event), 1000);
    }

}
