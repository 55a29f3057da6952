/*
 * Opens the buzz timeline for the user id that the event carries. The event must be an Integer, or
 * the cast throws.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.zalsabex.ui.view.buzz.timeline.BTBuzzTimeLineActivity;
import com.veltenex.event.Listener;

final class TimelineOpenListener implements Listener {

    TimelineOpenListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void fire(Object event) {
        int userId = (Integer) event;
        BTBuzzTimeLineActivity.start(view.getActivity(), userId);
    }


    final BTBuzzDetailView view;
}
