/*
 * On a post-success event, reads the payload as a CommentResultMapping, passes its requestId and
 * itemId to replaceItem, and redraws the view. A null event or payload is ignored.
 */
package com.zalsabex.ui.view.buzz.timeline;

import com.veltenex.dailylife.CommentResultMapping;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class RecentItemListener extends MainThreadSubscriber
{

    final BuzzTimelineController timeline;

    RecentItemListener(BuzzTimelineController timeline)
    {
        this.timeline = timeline;
    }

    @Override
    public final void onEvent(BusEvent e)
    {
        if (e != null && e.data != null)
        {
            CommentResultMapping mapping = (CommentResultMapping) e.data;
            timeline.items.replaceItem(mapping.requestId, mapping.itemId);
            timeline.updateView();
        }
    }
}
