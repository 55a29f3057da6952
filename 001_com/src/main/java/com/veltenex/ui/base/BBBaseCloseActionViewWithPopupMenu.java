/*
 * Adds an option button to a close-action view and builds a fresh dropdown PopupMenu on each
 * request. Subclasses fill the menu and handle item clicks, and menuCallback is set as the
 * listener of every menu built here.
 */
package com.veltenex.ui.base;

import android.content.Context;
import android.view.View;

import com.veltenex.ui.control.MenuItemListener;
import com.veltenex.ui.control.PopupMenu;

public abstract class BBBaseCloseActionViewWithPopupMenu extends BBBaseCloseActionView {

    public BBBaseCloseActionViewWithPopupMenu(Context context) {
        super(context);
        // Any subclass override of addOptionButton runs here, before that subclass's own field
        // initialisers.
        addOptionButton();
    }
    
    protected MenuItemListener menuCallback = new PopupMenuItemListener(this);
    
    protected abstract void initPopupMenuUI(PopupMenu menuUI);
    
    protected abstract void onPopupMenuItemClicked(int menuType);

    protected void addOptionButton() {
        _addActionButton(new PopupMenuAction(this));
    }

    protected void showPopupMenu(Context context, View targetView) {
        // The callback and items must be in place before buildDropdownMenu, and the menu is shown
        // anchored to targetView only after it is built.
        PopupMenu menuUI = new PopupMenu(context);
        menuUI.setCallback(this.menuCallback);
        initPopupMenuUI(menuUI);
        menuUI.buildDropdownMenu();
        menuUI.showAtViewByMode(targetView);
    }
    
}
