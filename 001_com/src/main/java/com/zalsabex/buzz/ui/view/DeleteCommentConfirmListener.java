/*
 * Confirm-box callback that, when the second button is pressed, dispatches a delete event carrying
 * the post id and the comment id.
 */
package com.zalsabex.buzz.ui.view;

import android.util.Pair;

import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventBus;
import com.veltenex.ui.control.ConfirmBoxCallback;

final class DeleteCommentConfirmListener implements ConfirmBoxCallback {
    final BTBuzzBaseItemView itemView;
    /**
     * Callers set this after construction; left unset it stays 0 and that value is sent.
     */
    long commentId;

    private DeleteCommentConfirmListener(BTBuzzBaseItemView itemView) {
        this.itemView = itemView;
    }
    DeleteCommentConfirmListener(BTBuzzBaseItemView itemView, byte b) {
        this(itemView);
    }

    @Override
    public final void onBBPopupConfirmBoxButtonClicked(boolean isFirstButton) {
        if (!isFirstButton) {
            EventBus.getInstance().dispatch("BUZZ_COMMENT_DELETE", new BuzzEvent(new Pair(this.itemView.postId, Long.valueOf(this.commentId))));
        }
    }
}
