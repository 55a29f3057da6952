/*
 * Applies a CommentResultMapping on the main thread. It calls replaceItem with the mapping's
 * requestId and itemId, then redraws the feed list. If the requestId is still in removedIds, it is
 * removed and the header list is repopulated, so that failed row goes away.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.dailylife.CommentResultMapping;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ItemDeletedListener extends MainThreadSubscriber {
    final BuzzNewsFeedView feedView;

    ItemDeletedListener(BuzzNewsFeedView view) {
        this.feedView = view;
    }

    @Override // com.veltenex.event.bus.MainThreadSubscriber
    public final void onEvent(BusEvent busEvent) {
        if (busEvent != null && busEvent.data != null) {
            CommentResultMapping commentResultMapping = (CommentResultMapping) busEvent.data;
            // The requestId is handled as an item id: it is passed to replaceItem and also looked
            // up in removedIds.
            long id = commentResultMapping.requestId;
            this.feedView.buzzData.replaceItem(id, commentResultMapping.itemId);
            this.feedView.adapter.notifyDataSetChanged();
            if (this.feedView.removedIds.contains(Long.valueOf(id))) {
                this.feedView.removedIds.remove(Long.valueOf(id));
                this.feedView.headerList.populateViews();
            }
        }
    }
}
