/*
 * Gives contact cells a long-press popup. showContextMenu builds a fresh full-screen PopupMenu,
 * the subclass fills it in addMenuItems, and one shared listener routes each pick to onMenuAction
 * with the item's int id.
 */
package com.zalsabex.ui.view.contact.cell;

import android.content.Context;
import android.view.View;

import com.veltenex.ui.control.PopupMenu;

/**
 * MenuContactCell should bind a PopupMenu list to the view.
 */
public abstract class MenuContactCell extends ContactCell {

    private ContextMenuListener menuListener = new ContextMenuListener(this);

    @Override
    public final void showContextMenu(Context context, View anchor) {

        final PopupMenu menu = new PopupMenu(context);
        menu.setCallback(menuListener);

        addMenuItems(menu);

        menu.buildFullscreenMenu();
        menu.showAtView(anchor);
    }

    protected abstract void onMenuAction(int actionID);

    protected abstract void addMenuItems(PopupMenu menu);

}
