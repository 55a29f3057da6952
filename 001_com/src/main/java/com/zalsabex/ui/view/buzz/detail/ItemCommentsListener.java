/*
 * Reloads the comment list when a bus event carries the shown item's id.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ItemCommentsListener extends MainThreadSubscriber {

    ItemCommentsListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onEvent(BusEvent event) {
        // The data must be a Long equal to the current item id, and unboxing makes the comparison
        // by value. A missing controller skips the refresh.
        if (event != null && event.data instanceof Long
                && (Long) event.data == view.buzzItem.getItemId()
                && view.commentController != null) {
            view.commentController.setComments(view.buzzItem.getReadonlyCommentList());
        }
    }


    final BTBuzzDetailView view;
}
