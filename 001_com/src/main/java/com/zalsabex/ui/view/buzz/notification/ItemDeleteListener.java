/*
 * Listener that deletes one notification, given its id, first from the table and then from the
 * list.
 */
package com.zalsabex.ui.view.buzz.notification;

import com.veltenex.event.Listener;
import com.veltenex.orm.main.UserDatabase;

final class ItemDeleteListener implements Listener {

    final BBDLNotificationView view;

    ItemDeleteListener(BBDLNotificationView view){
        this.view = view;
    }

    @Override
    public void fire(Object input) {
        // Null input does nothing. Any other input that is not a Long throws ClassCastException.
        if (input != null) {
            long nid = (Long)input;
            UserDatabase.getInstance().notificationDao.delete(nid);
            view.listController.removeItemByNotificationId(nid);
        }
    }
}
