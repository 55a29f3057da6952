/*
 * On a recent-item arrival carrying a Long, prepends that item id to the timeline and redraws only
 * when prependItem reports a change. Other payloads, including null, are ignored.
 */
package com.zalsabex.ui.view.buzz.timeline;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ItemDeleteListener extends MainThreadSubscriber
{

    final BuzzTimelineController timeline;

    ItemDeleteListener(BuzzTimelineController timeline)
    {
        this.timeline = timeline;
    }

    @Override
    public final void onEvent(BusEvent e)
    {
        if (e != null && e.data instanceof Long)
        {
            long itemId = (Long) e.data;
            if (timeline.items.prependItem(itemId))
            {
                timeline.updateView();
            }
        }
    }
}
