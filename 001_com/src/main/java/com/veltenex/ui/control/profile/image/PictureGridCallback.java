/*
 * Callback contract for the picture grid: data changes, item moves by index, and whether an item
 * may be removed.
 */
package com.veltenex.ui.control.profile.image;

public interface PictureGridCallback
{
    void onDataChanged();
    void onItemMoved(int originId, int newId);
    boolean canRemoveItem(int id);
}
