/*
 * Main-thread bus subscriber that takes the id of a newly arrived notification, rebuilds the
 * notification list from the database, and then announces the refresh on the bus.
 */
package com.zalsabex.ui.view.buzz.notification;

import com.veltenex.bean.BBDailyNotificationInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.EventBus2;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.orm.main.UserDatabase;

final class CommentArrivalHandler extends MainThreadSubscriber {

    final BBDLNotificationView view;

    CommentArrivalHandler(BBDLNotificationView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event)
    {
        if(event == null)
        {
            return;
        }

        // Null events, and events whose data is not a Long, are ignored: there is no reload and no
        // announcement.
        if(event.data instanceof Long)
        {
            long notificationId = (Long) event.data;

            if(view.listController != null)
            {
                BBDailyNotificationInfo notificationInfo = UserDatabase.getInstance().notificationDao.get(notificationId);
                //reload the list from this item
                view.listController.reloadFrom(notificationInfo);
            }

            // This is posted for every Long event, even when the list controller is null and
            // nothing was reloaded.
            EventBus2.getInstance().post("buzz_updates_refreshed",(BusEvent)null);
        }
    }

}
