/*
 * Main-thread bus subscriber that, given a deleted post's item id as a Long, removes every list
 * cell of that item.
 */
package com.zalsabex.ui.view.buzz.notification;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class OwnPostDeletedHandler extends MainThreadSubscriber {

    final BBDLNotificationView view;

    OwnPostDeletedHandler(BBDLNotificationView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {

        if(event == null)
        {
            return;
        }

        if(event.data instanceof Long)
        {
            // Passing true also removes the cell whose notification id equals the item id, which
            // CommentDeletedHandler keeps.
            long itemId = (Long) event.data;
            //remove the list items of this post
            view.listController.removeItemByItemId(itemId, true);
        }
    }
}
