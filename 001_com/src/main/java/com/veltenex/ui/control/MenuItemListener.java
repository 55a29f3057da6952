package com.veltenex.ui.control;

/**
 * Generic callback for menu item click listener.
 */
public interface MenuItemListener {

	/**
	 * Defines the callback to be called when this menu item is clicked
	 *
	 * @param tag
	 *            , the data associated to this menu item.
	 */
	public void onMenuItemClick(Object tag);
}
