/*
 * Main-thread bus subscriber that removes a deleted comment, or every notification of a deleted
 * post, from both the notification table and the on-screen list.
 */
package com.zalsabex.ui.view.buzz.notification;

import com.veltenex.dailylife.CommentResultMapping;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.orm.main.UserDatabase;

final class CommentDeletedHandler extends MainThreadSubscriber {

    final BBDLNotificationView view;

    CommentDeletedHandler(BBDLNotificationView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onEvent(BusEvent event) {

        if(event == null)
        {
            return;
        }

        // Data of any other type is ignored.
        if(event.data instanceof CommentResultMapping)
        {
            CommentResultMapping notification = (CommentResultMapping) event.data;

            long cmtId = notification.commentId;

            // A commentId of 0 marks a whole post, and both the table and list removals get false.
            // For item 42, the list drops a cell with notification id 7 but keeps one whose
            // notification id is also 42.
            if(cmtId == 0)
            {
                //delete a post
                long itemId = notification.itemId;
                UserDatabase.getInstance().notificationDao.deleteByItemId(itemId, false);

                //remove the list items
                view.listController.removeItemByItemId(itemId, false);
            }
            else
            {
                //delete a comment post,
                UserDatabase.getInstance().notificationDao.delete(cmtId);

                // remove this item
                view.listController.removeItemByNotificationId(cmtId);
            }

        }
    }

}
