/*
 * Handles IdListEvent messages by removing the listed ids from the page's model. It redraws only
 * when the model reports a removal, and refreshes the notification state even when nothing was
 * removed.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import java.util.List;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.IdListEvent;

final class ListRemovalHandler extends MainThreadSubscriber {
    final NewBuzzPage timeline;

    ListRemovalHandler(NewBuzzPage timeline) {
        this.timeline = timeline;
    }

    @Override
    public final void onEvent(BusEvent msg) {
        if (msg instanceof IdListEvent) {
            final List<Long> ids = ((IdListEvent) msg).ids;
            if (timeline.buzzModel.removeItems(ids)) {
                NewBuzzPage.notifyDataChanged(timeline);
            }
            timeline.updateNotificationState();
        }
    }
}
