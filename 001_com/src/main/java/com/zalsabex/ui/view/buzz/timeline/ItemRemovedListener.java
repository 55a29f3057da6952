/*
 * On an own-post deletion carrying a Long, removes that item and always redraws, even if the item
 * was absent. Events without a Long payload are ignored.
 */
package com.zalsabex.ui.view.buzz.timeline;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ItemRemovedListener extends MainThreadSubscriber
{

    final BuzzTimelineController timeline;

    ItemRemovedListener(BuzzTimelineController timeline)
    {
        this.timeline = timeline;
    }

    @Override
    public final void onEvent(BusEvent e)
    {
        if (e != null && e.data instanceof Long)
        {
            long itemId = (Long) e.data;
            timeline.items.removeItem(itemId);
            timeline.updateView();
        }
    }
}
