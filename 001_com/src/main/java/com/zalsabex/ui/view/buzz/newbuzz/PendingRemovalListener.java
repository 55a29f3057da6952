/*
 * Handles a fired item id: if the id is in currentIds it is removed and the header is rebuilt, and
 * in every case the item is removed from the page's model before the list is redrawn.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.event.Listener;

final class PendingRemovalListener implements Listener {
    final NewBuzzPage timeline;

    PendingRemovalListener(NewBuzzPage timeline) {
        this.timeline = timeline;
    }

    @Override
    public final void fire(Object msg) {
        if (msg != null) {
            // The message is cast and unboxed to a long, so it has to be a Long.
            final long itemId = (Long) msg;

            if (timeline.currentIds.contains(itemId)) {
                timeline.currentIds.remove(Long.valueOf(itemId));
                timeline.headerList.populateViews();
            }

            timeline.buzzModel.removeItem(itemId);
            NewBuzzPage.notifyDataChanged(timeline);
        }
    }
}
