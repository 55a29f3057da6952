/*
 * Routes popup menu picks by their Integer tag. 1002 opens the delete confirmation and 1004 copies
 * the decoded comment text to the clipboard.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.zalsabex.app.mm.R;
import com.veltenex.media.ClipboardHelper;
import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.util.StringUtils;

final class DailyCommentMenuListener implements MenuItemListener {
    final DailyCommentMenu owner;
    
    DailyCommentMenuListener(DailyCommentMenu owner) {
        this.owner = owner;
    }
    
    @Override
    public final void onMenuItemClick(Object menuItem) {
        // The cast unboxes the tag. A null tag throws NullPointerException, and tags other than
        // 1002 and 1004 are ignored.
        switch ((Integer)menuItem) {
        case 1002:
            owner.showConfirmDialog(R.string.text_confirm_delete_other_comment, new DeleteCommentConfirmListener(owner));
            break;
        case 1004:
            ClipboardHelper.getInstance().copyText(StringUtils.decodeBytes(this.owner.commentInfo.getComment()));
            break;
        }
    }
}
