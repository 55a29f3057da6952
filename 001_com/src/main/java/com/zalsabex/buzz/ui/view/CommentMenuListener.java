/*
 * Acts on a choice from the comment long-press menu: tag 1004 copies the comment's text to the
 * clipboard, tag 1002 opens the same delete confirmation used for a tap, and other tags do
 * nothing.
 */
package com.zalsabex.buzz.ui.view;

import com.zalsabex.buzz.BuzzStringIds;
import com.zalsabex.buzz.ui.comment.BuzzComment;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.ui.control.MenuItemListener;

import java.util.Iterator;

final class CommentMenuListener implements MenuItemListener {
    final BTBuzzBaseItemView itemView;
    private long commentId;

    public CommentMenuListener(BTBuzzBaseItemView itemView, long commentId) {
        this.itemView = itemView;
        this.commentId = commentId;
    }

    @Override
    public final void onMenuItemClick(Object obj) {
        // The menu tag must be an Integer or this cast throws.
        int clicked_id = ((Integer) obj).intValue();
        if (clicked_id == 1004) {
            String content = "";
            // The comment is found by a linear scan of the item's comments by id; if none matches,
            // an empty string is copied.
            Iterator iterator = this.itemView.item.getComments().iterator();
            while (iterator.hasNext()) {
                BuzzComment c = (BuzzComment) iterator.next();
                if (c.id == this.commentId) {
                    content = c.content;
                    break;
                }
            }
            ClipboardHelper.getInstance().copyText(content);
        } else if (clicked_id == 1002) {
            DeleteCommentConfirmListener listener = new DeleteCommentConfirmListener(this.itemView, (byte) 0);
            listener.commentId = this.commentId;
            this.itemView.showPopupMenu(listener, BuzzStringIds.text_confirm_delete_comment);
        }
    }
}
