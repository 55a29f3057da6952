/*
 * Copies the text given at construction to the clipboard when the menu item with id 1004 is
 * chosen.
 */
package com.zalsabex.ui.view.buzz.detail;

import com.veltenex.media.ClipboardHelper;
import com.veltenex.ui.control.MenuItemListener;

final class CopyTextMenuListener implements MenuItemListener {

    public CopyTextMenuListener(BTBuzzDetailView view, String text) {
        this.view = view;
        this.text = text;
    }

    @Override
    public void onMenuItemClick(Object item) {
        int buttonID = (Integer) item;
        switch (buttonID) {
        // This case falls through into the default break, and any other id does nothing.
        case 1004: {
            ClipboardHelper.getInstance().copyText(text);
        }
        default:
            break;
        }
    }

    private String text;
    final BTBuzzDetailView view;
}
