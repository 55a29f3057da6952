/*
 * Click listener for the option menu list that opens the tapped item's target class, and does
 * nothing for items that have none.
 */
package com.veltenex.ui.base;

import android.view.View;
import android.widget.AdapterView;

final class OptionMenuItemClickListener implements AdapterView.OnItemClickListener {
    final BBBaseOptionMenuView optionMenu;

    OptionMenuItemClickListener(final BBBaseOptionMenuView view) {
        optionMenu = view;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, View view, int position, long id) {

        // The position indexes menuItems directly, matching the one row per item that
        // OptionMenuAdapter builds.
        final OptionMenuItem item = optionMenu.menuItems.get(position);
        if (item.getTargetClass() != null) {
            optionMenu.startActivity(item.getTargetClass());
        }
    }
}
