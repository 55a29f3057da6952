/*
 * Long-press handler that opens the same popup menu as ClickListener. The menu is anchored at the
 * stored view when one was given, and at the pressed view otherwise. The owner's MenuCallback is
 * created once, and its context is updated on each press.
 */
package com.zalsabex.ui.view.chat.cell.buddy;

import android.view.View;

import com.veltenex.ui.control.PopupMenu;

final class LongPressListener implements View.OnLongClickListener {
    final BuddyCell owner;

    final View view;

    LongPressListener(BuddyCell cell, View view) {
        this.owner = cell;
        this.view = view;
    }

    @Override
    public final boolean onLongClick(View view2) {

        // BuddyCell passes the whole row view here, so the menu anchors at the row and not at the
        // pressed child. The null branch covers a listener built without a row view.
        if (this.view == null) {
            PopupMenu menu = new PopupMenu(view2.getContext());
            if (this.owner.menuCallback == null) {
                this.owner.menuCallback = new MenuCallback(this.owner);
            }
            this.owner.menuCallback.setContext(view2.getContext());
            menu.setCallback(this.owner.menuCallback);
            this.owner.menuView.setMenu(menu);
            this.owner.addMenuItems(menu);
            menu.buildFullscreenMenu();
            menu.showAtView(view2);
        } else {
            PopupMenu menu = new PopupMenu(this.view.getContext());
            if (this.owner.menuCallback == null) {
                this.owner.menuCallback = new MenuCallback(this.owner);
            }
            this.owner.menuCallback.setContext(this.view.getContext());
            menu.setCallback(this.owner.menuCallback);
            this.owner.menuView.setMenu(menu);
            this.owner.addMenuItems(menu);
            menu.buildFullscreenMenu();

            menu.showAtView(this.view);
        }
        // Returning true marks the long press as consumed, so Android does not also deliver a
        // normal click for the same touch.
        return true;
    }

}
