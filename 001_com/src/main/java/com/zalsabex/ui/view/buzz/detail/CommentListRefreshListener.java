/*
 * Reloads the detail view's comment list from the current item whenever a bus event that carries
 * data arrives.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class CommentListRefreshListener extends MainThreadSubscriber {

    CommentListRefreshListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onEvent(BusEvent event) {
        // Events without data are skipped, as are views whose comment controller has not been
        // built yet.
        if (event != null && event.data != null && view.commentController != null) {
            view.commentController.setComments(view.buzzItem.getReadonlyCommentList());
        }
    }


    final BTBuzzDetailView view;
}
