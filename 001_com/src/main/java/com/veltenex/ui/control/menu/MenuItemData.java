package com.veltenex.ui.control.menu;

/**
 * <pre>
 * Item to be shown in menu view, composed of an icon resource, a title and a tag
 * </pre>
 */
final class MenuItemData {
    /**
     * Plain holder with an icon resource, a title and the tag returned on selection.
     */
    public int iconRes;
    public String title;
    public Object tag;
}
