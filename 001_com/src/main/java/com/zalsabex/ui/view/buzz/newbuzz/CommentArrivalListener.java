/*
 * Handles on_buzz_related_comment_arrival with a Long comment id. It looks the comment up in the
 * local database and passes its author and the current account's user id to the notification
 * header. It repopulates the header list only when notificationShown was false, so repeated
 * arrivals do not redraw it. A comment not stored locally is ignored.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;
import com.veltenex.orm.main.UserDatabase;

final class CommentArrivalListener extends MainThreadSubscriber {

    final BuzzNewsFeedView owner;

    CommentArrivalListener(BuzzNewsFeedView host) {
        owner = host;
    }

    @Override
    public final void onEvent(final BusEvent busEvent) {
        if (busEvent != null && busEvent.data instanceof Long) {
            long commentId = (Long) busEvent.data;
            BBDailyCommentInfo comment = UserDatabase.getInstance().commentDao.getComment(commentId);
            if (comment != null) {
                owner.notificationHost.setMessage(comment.getUserId(), UserDatabase.getInstance().accountDao.getCurrentUserId());
                if (!owner.notificationShown) {
                    owner.notificationShown = true;
                    owner.headerList.populateViews();
                }
            }
        }
    }

}
