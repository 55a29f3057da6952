/*
 * On a thumbnail update, refreshes the item with that id, then rebinds its row if on screen by
 * passing the existing child view back to the adapter.
 */
package com.zalsabex.ui.view.buzz.timeline;

import android.view.View;

import com.veltenex.event.Listener;

final class ItemUpdateCallback implements Listener
{

    final BuzzTimelineController timeline;

    ItemUpdateCallback(BuzzTimelineController timeline)
    {
        this.timeline = timeline;
    }

    @Override
    public final void fire(Object data)
    {
        Long itemId = (Long) data;
        timeline.items.refreshItem(itemId);

        int first = timeline.listView.getFirstVisiblePosition();
        int last = timeline.listView.getLastVisiblePosition();
        for (int i = first; i <= last; i++)
        {
            if (itemId == timeline.listView.getItemIdAtPosition(i))
            {
                // Children are counted from the first visible row: with first 5 and a match at 7,
                // child 2 is rebound, and only the first match is used.
                final View view = timeline.listView.getChildAt(i - first);
                timeline.adapter.getView(i, view, timeline.listView);
                break;
            }
        }
    }
}
