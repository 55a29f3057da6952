/*
 * Forwards a menu choice to the gallery view, which launches the picker app whose package name is
 * the choice's value.
 */
package com.veltenex.ui.gallery;

import com.veltenex.ui.control.MenuItemListener;

final class MenuItemClickListener implements MenuItemListener {
    final BBGalleryView view;

    MenuItemClickListener(BBGalleryView in_view) {
        view = in_view;
    }

    public final void onMenuItemClick(Object value) {
        String packageName = (String) value;
        view.launchPickerApp(packageName);
    }
}
