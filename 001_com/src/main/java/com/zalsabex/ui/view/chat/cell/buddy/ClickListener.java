/*
 * Click handler for the send-status icon. It builds a PopupMenu for the tapped view, creates the
 * owner's shared MenuCallback on first use, lets the owner add items and shows a fullscreen menu
 * anchored at the view.
 */
package com.zalsabex.ui.view.chat.cell.buddy;

import android.view.View;

import com.veltenex.ui.control.PopupMenu;

final class ClickListener implements View.OnClickListener {

    final BuddyCell owner;

    ClickListener(BuddyCell cell) {
        owner = cell;
    }

    @Override
    public final void onClick(View view) {
        PopupMenu menu = new PopupMenu(view.getContext());

        if (owner.menuCallback == null) {
            owner.menuCallback = new MenuCallback(owner);
        }
        owner.menuCallback.setContext(view.getContext());
        menu.setCallback(owner.menuCallback);
        // Depends on setupLongClick having already created menuView for this cell.
        owner.menuView.setMenu(menu);
        owner.addMenuItems(menu);
        menu.buildFullscreenMenu();
        menu.showAtView(view);
    }
}
