/*
 * Menu listener that unboxes the clicked item's Integer id and passes it to the view's
 * onPopupMenuItemClicked.
 */
package com.veltenex.ui.base;

import com.veltenex.ui.control.MenuItemListener;

final class PopupMenuItemListener implements MenuItemListener {
    final BBBaseCloseActionViewWithPopupMenu menuView;

    PopupMenuItemListener(final BBBaseCloseActionViewWithPopupMenu menu) {
        this.menuView = menu;
    }

    @Override
    public final void onMenuItemClick(Object obj) {
        // Throws if the object is null or is not an Integer.
        int menuId = (Integer) obj;
        menuView.onPopupMenuItemClicked(menuId);
    }
}
