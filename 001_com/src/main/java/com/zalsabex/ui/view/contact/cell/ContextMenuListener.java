/*
 * Forwards a popup menu pick to its MenuContactCell as an int action id; the argument must be an
 * Integer.
 */
package com.zalsabex.ui.view.contact.cell;

final class ContextMenuListener implements com.veltenex.ui.control.MenuItemListener {


    final MenuContactCell owner;

    ContextMenuListener(MenuContactCell owner) {
        super();

        this.owner = owner;
    }

    @Override
    public final void onMenuItemClick(Object argument) {
        int option = (Integer) argument;

        owner.onMenuAction(option);
    }
}
