/*
 * Action-bar badge with the menu icon; a tap opens the owner's popup menu anchored at the tapped
 * view and cancels the owner's pending delayHide task through MainThread.
 */
package com.veltenex.ui.base;

import android.view.View;

import com.zalsabex.DrawableIds;
import com.veltenex.loop.MainThread;
import com.veltenex.ui.control.Badge;

final class MenuActionItem extends Badge {
    final BBBaseImageBrowserView owner;

    MenuActionItem(BBBaseImageBrowserView owner) {
        this.owner = owner;
    }

    @Override
    public final int getDrawable() {
        return DrawableIds.icon_menu;
    }

    @Override
    public final void doAction(View v) {
        owner.showPopupMenu(owner.getContext(), v);
        MainThread.getInstance().cancel(owner.delayHide);
    }
}
