/*
 * Builds the long-press menu for a comment: copy is always offered, delete only when the item's
 * user is the session user, and selections go to a CommentMenuListener bound to that comment id.
 */
package com.zalsabex.buzz.ui.view;

import com.zalsabex.buzz.BuzzStringIds;
import com.zalsabex.buzz.ui.comment.CommentActionListener;
import com.veltenex.app.AppConfig;
import com.veltenex.ui.control.PopupMenu;

final class CommentLongClickListener implements CommentActionListener {
    final BTBuzzBaseItemView itemView;

    CommentLongClickListener(BTBuzzBaseItemView itemView) {
        this.itemView = itemView;
    }

    @Override
    public final void onClick(long commentId, int userId) {
        PopupMenu menu = new PopupMenu(this.itemView.getContext());
        // The new listener is stored on the item view, replacing any earlier one.
        this.itemView.listener = new CommentMenuListener(this.itemView, commentId);
        menu.setCallback(this.itemView.listener);
        // Item tags 1004 and 1002 are the codes CommentMenuListener switches on for copy and
        // delete.
        menu.addItem(BuzzStringIds.bt_copy, -999, Integer.valueOf(1004));
        if (this.itemView.userId == AppConfig.sessionId.intValue()) {
            menu.addItem(BuzzStringIds.bt_delete, -999, Integer.valueOf(1002));
        }
        menu.buildFullscreenMenu();
        menu.showAtView(this.itemView.getRootView());
    }
}
