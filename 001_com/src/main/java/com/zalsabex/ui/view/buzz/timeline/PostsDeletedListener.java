/*
 * Removes every id in an IdListEvent from the timeline in one call, and redraws only if
 * removeItems reports a change. Events of any other class are skipped, and so is null, since
 * instanceof fails on it.
 */
package com.zalsabex.ui.view.buzz.timeline;

import java.util.List;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.IdListEvent;

final class PostsDeletedListener extends MainThreadSubscriber
{

    final BuzzTimelineController timeline;

    PostsDeletedListener(BuzzTimelineController timeline)
    {
        this.timeline = timeline;
    }

    @Override
    public final void onEvent(BusEvent e)
    {
        if (e instanceof IdListEvent)
        {
            IdListEvent event = (IdListEvent) e;
            List<Long> ids = event.ids;
            if (timeline.items.removeItems(ids))
            {
                timeline.updateView();
            }
        }
    }
}
