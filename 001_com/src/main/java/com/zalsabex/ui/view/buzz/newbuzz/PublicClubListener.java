/*
 * Handles CLUB_INFO_LOAD regardless of payload: turns off adapter change notification and runs
 * BuzzListRefreshTask on the background queue to load the current page into the timeline.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.loop.BackgroundTasks;

final class PublicClubListener extends MainThreadSubscriber {

    final BuzzNewsFeedView owner;

    PublicClubListener(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public final void onEvent(BusEvent busEvent) {
        owner.adapter.setNotifyOnChange(false);
        BackgroundTasks.getInstance().post(new BuzzListRefreshTask(owner));
    }

}
