/*
 * On a like event for this item's post, shows the comment section and reloads the like list from
 * the item.
 */
package com.zalsabex.buzz.ui.view;

import android.view.View;

import com.zalsabex.buzz.event.BuzzEvent;
import com.zalsabex.buzz.event.EventListener;

final class LikeEventListener implements EventListener {
    final BTBuzzBaseItemView itemView;

    LikeEventListener(BTBuzzBaseItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onEvent(BuzzEvent buzzEvent) {
        if (buzzEvent.data.equals(this.itemView.postId)) {
            // Unlike CommentEventListener, this path only ever makes the section visible, whatever
            // the like count.
            this.itemView.commentSection.setVisibility(View.VISIBLE);
            this.itemView.likeList.setLikes(this.itemView.item.getLikes());
        }
    }
}
