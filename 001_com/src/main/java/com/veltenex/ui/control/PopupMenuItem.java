package com.veltenex.ui.control;

/**
 * A simple data class for holding menu item information. A render of a popup menu should know how to display this data.
 */
public final class PopupMenuItem {

	/**
	 * A title on the Menu.
	 */
	public String title;

	/**
	 * ID for the menu.
	 */
	public int itemId = -1;

	/**
	 * The user's defined tag. This tag will be returned to the menu item
	 * listener when a menu is clicked.
	 */
	public Object tag;

	/**
	 * The icon resource id for this item. If this value is -999, no icon is set.
	 */
	public int iconRes;
	
	/**
	 * Toggle if to show the "New" badge
	 */
	public boolean showNewBadge = false;

	/**
	 * contructor is not public so that items are created using the PopupMenu's add methods.
	 */
	protected PopupMenuItem() {

	}
}
