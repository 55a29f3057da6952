/*
 * Refreshes a post's comment area when a comment event names this item's post id, hiding the whole
 * section only when the post has neither comments nor likes.
 */
package com.zalsabex.buzz.ui.view;

import android.view.View;

import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventListener;

final class CommentEventListener implements EventListener {
    final BTBuzzBaseItemView itemView;

    CommentEventListener(BTBuzzBaseItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onEvent(BuzzEvent buzzEvent) {
        int visibility = View.VISIBLE;
        if (buzzEvent.data.equals(this.itemView.postId)) {
            boolean no_likes_and_comments = this.itemView.item.getComments().size() == 0;
            // Example: zero comments and two likes gives false, so the section stays visible; zero
            // of both gives true and hides it.
            if (!no_likes_and_comments || this.itemView.item.getLikes().size() != 0) {
                no_likes_and_comments = false;
            } else {
                no_likes_and_comments = true;
            }
            View view = this.itemView.commentSection;
            if (no_likes_and_comments) {
                visibility = View.GONE;
            }
            view.setVisibility(visibility);
            this.itemView.commentList.setCommentList(this.itemView.item.getComments());
        }
    }
}
