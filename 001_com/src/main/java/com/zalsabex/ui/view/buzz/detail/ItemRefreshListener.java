/*
 * Reloads the shown item and its comments when a comment result mapping names the current item id.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.dailylife.CommentResultMapping;
import com.veltenex.dailylife.DailyLifeManager;
import com.veltenex.event.bus.BusEvent;
import com.veltenex.event.bus.MainThreadSubscriber;

final class ItemRefreshListener extends MainThreadSubscriber {

    ItemRefreshListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void onEvent(BusEvent event) {
        if (event != null && event.data instanceof CommentResultMapping) {
            long id = ((CommentResultMapping) event.data).itemId;
            if (id == view.buzzItem.getItemId()) {
                // The view's item is replaced by the manager's copy for that id, and the comment
                // list is then read from that copy.
                view.buzzItem = DailyLifeManager.getInstance().getItemById(id);
                view.commentController.setComments(view.buzzItem.getReadonlyCommentList());
            }
        }
    }


    final BTBuzzDetailView view;
}
