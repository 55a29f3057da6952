/*
 * Opens a reply to an existing comment. It loads the comment by id from the local database, stores
 * its item and user id on the controller, sets the input hint to the author's name, saves the
 * item's bottom position and then shows the input.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.event.Listener;
import com.veltenex.orm.main.UserDatabase;

final class CommentFetchCallback implements Listener {
    final BuzzCommentInputController controller;

    CommentFetchCallback(BuzzCommentInputController controller) {
        this.controller = controller;
    }

    @Override // com.veltenex.event.Listener
    public final void fire(Object obj) {
        // The argument must be a Long, or the cast throws ClassCastException.
        long longValue = ((Long) obj).longValue();
        BBDailyCommentInfo info = UserDatabase.getInstance().commentDao.getComment(longValue);
        // An unknown comment id (deleted or not yet synced) opens no reply.
        if (info != null) {
            this.controller.selectedItem = info.getItemInfo();
            this.controller.itemPosition = info.getUserId();
            // A display name X gives the hint "@X:".
            this.controller.commentEdit.setHint(String.format("@%s:", info.getUserInfo().getDisplayName()));
            BuzzCommentInputController.saveItemBottom(this.controller, this.controller.selectedItem.getItemId());
            this.controller.showCommentInput();
        }
    }
}
