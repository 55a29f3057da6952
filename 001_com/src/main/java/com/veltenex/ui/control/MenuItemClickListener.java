package com.veltenex.ui.control;

/**
 * The name the screens give the callback of a menu's item clicks: it gets the tag of the item.
 */
public interface MenuItemClickListener extends MenuItemListener {
}
