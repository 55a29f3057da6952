/*
 * On an item-posting event for the own timeline, casts a non-null payload to a Long item id,
 * inserts it with insertItem, and redraws.
 */
package com.zalsabex.ui.view.buzz.timeline;

import com.veltenex.event.Listener;

final class PostDeletedCallback implements Listener
{

    final BuzzTimelineController timeline;

    PostDeletedCallback(BuzzTimelineController timeline)
    {
        this.timeline = timeline;
    }

    @Override
    public final void fire(Object data)
    {
        if (data != null)
        {
            long itemId = (Long) data;
            timeline.items.insertItem(itemId);
            timeline.updateView();
        }
    }

}
