/*
 * Handles a tap on a comment: a comment by the current user opens a delete confirmation, and any
 * other comment dispatches a reply event.
 */
package com.zalsabex.buzz.ui.view;

import android.util.Pair;

import com.zalsabex.buzz.BuzzStringIds;
import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventBus;
import com.zalsabex.buzz.ui.comment.CommentActionListener;
import com.veltenex.media.MyUserInfoManager;

final class CommentClickListener implements CommentActionListener {
    final BTBuzzBaseItemView itemView;

    CommentClickListener(BTBuzzBaseItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onClick(long commentId, int userId) {
        if (MyUserInfoManager.getInstance().isMe(userId)) {
            // The comment id is set after construction because the confirm listener has no
            // constructor taking it; it is read when the user confirms.
            DeleteCommentConfirmListener listener = new DeleteCommentConfirmListener(this.itemView, (byte) 0);
            listener.commentId = commentId;
            this.itemView.showPopupMenu(listener, BuzzStringIds.text_confirm_delete_comment);
            return;
        }
        // The event carries the post id and the tapped comment's user id as a Pair.
        EventBus.getInstance().dispatch("BUZZ_COMMENT_REPLAY_CLICK", new BuzzEvent(new Pair(this.itemView.postId, Integer.valueOf(userId))));
    }
}
