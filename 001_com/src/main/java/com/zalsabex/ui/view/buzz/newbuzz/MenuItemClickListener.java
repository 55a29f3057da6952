/*
 * Handles a menu choice for one stored string. Choosing id 1004 copies that string to the
 * clipboard, and other ids do nothing. The argument must be an Integer, or the cast throws.
 */
package com.zalsabex.ui.view.buzz.newbuzz;

import com.veltenex.media.ClipboardHelper;
import com.veltenex.ui.control.MenuItemListener;

final class MenuItemClickListener implements MenuItemListener {
    private String text;
    final BuzzCommentInputController controller;

    public MenuItemClickListener(BuzzCommentInputController controller, String str) {
        this.controller = controller;
        this.text = str;
    }

    @Override // com.veltenex.ui.control.MenuItemListener
    public final void onMenuItemClick(Object obj) {
        if (((Integer) obj).intValue() == 1004) {
            ClipboardHelper.getInstance().copyText(this.text);
        }
    }
}
