/*
 * Prepares the comment input to reply to a stored comment, looked up by the Long id that the event
 * carries.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.bean.BBDailyCommentInfo;
import com.veltenex.event.Listener;
import com.veltenex.orm.main.UserDatabase;
import com.veltenex.ui.control.InputMethodUtil;

final class CommentReplyListener implements Listener {

    CommentReplyListener(final BTBuzzDetailView view) {
        this.view = view;
    }

    @Override
    public void fire(Object event) {
        long id = ((Long) event);
        BBDailyCommentInfo comment = UserDatabase
                .getInstance().commentDao.getComment(id);
        if (comment != null) {
            // The view's item and reply target switch to the comment's item and author, and the
            // submit listener later reads both.
            view.buzzItem = comment.getItemInfo();
            view.replyIndex = comment.getUserId();
            view.commentInput.setHint(String.format("@%s:", comment.getUserInfo().getDisplayName()));
        }
        // Focus and the keyboard are shown even when no comment is found, which leaves a plain
        // comment.
        view.commentInput.requestFocus();
        InputMethodUtil.showSoftInput(view.commentInput);
        view.showCommentEdit();
    }

    final BTBuzzDetailView view;
}
