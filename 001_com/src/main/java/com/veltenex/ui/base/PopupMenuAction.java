/*
 * Badge for the close-action view that shows the menu icon and, when tapped, calls the view's
 * showPopupMenu with its context and the tapped view.
 */
package com.veltenex.ui.base;

import android.view.View;

import com.zalsabex.DrawableIds;
import com.veltenex.ui.control.Badge;

final class PopupMenuAction extends Badge {
    final BBBaseCloseActionViewWithPopupMenu menuView;

    PopupMenuAction(final BBBaseCloseActionViewWithPopupMenu menu) {
        this.menuView = menu;
    }

    @Override
    public final int getDrawable() {
        return DrawableIds.icon_menu;
    }

    @Override
    public final void doAction(View view) {
        menuView.showPopupMenu(menuView.getContext(), view);
    }
}
