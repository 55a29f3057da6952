/*
 * Receives the tag of the menu item that was clicked.
 */
package com.veltenex.ui.control.menu;

public interface MenuCallback {
    public void onItemSelected(Object o);
}
