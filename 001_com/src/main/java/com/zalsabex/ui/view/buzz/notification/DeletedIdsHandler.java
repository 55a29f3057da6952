/*
 * Main-thread bus subscriber that drops the list cells named in an IdListEvent.
 */
package com.zalsabex.ui.view.buzz.notification;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.event.bus.message.IdListEvent;

import java.util.List;

final class DeletedIdsHandler extends MainThreadSubscriber {

    final BBDLNotificationView view;

    DeletedIdsHandler(BBDLNotificationView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {
        // The event itself, not its data, must be an IdListEvent. removeItemsByIds matches these
        // ids against each cell's item id, and a null or empty list changes nothing.
        if (event instanceof IdListEvent) {
            List<Long> notificationIds = ((IdListEvent) event).ids;
            //remove the item from the list controller
            view.listController.removeItemsByIds(notificationIds);
        }
    }
}
