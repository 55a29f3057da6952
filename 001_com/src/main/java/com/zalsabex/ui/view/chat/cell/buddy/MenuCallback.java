/*
 * Passes each menu item click back to the owner's onMenuItemSelected. One instance is shared per
 * cell, and the click listeners set its context before each menu is shown.
 */
package com.zalsabex.ui.view.chat.cell.buddy;

import android.content.Context;

import com.veltenex.ui.control.MenuItemListener;

final class MenuCallback implements MenuItemListener {

    private Context context;
    final BuddyCell owner;

    MenuCallback(BuddyCell cell) {
        this.owner = cell;
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    @Override
    public final void onMenuItemClick(Object obj) {
        this.owner.onMenuItemSelected(obj);
    }
}
