/*
 * GalleryData payload that wraps a list of items of one type.
 */
package com.veltenex.ui.gallery.album.model;

import java.util.ArrayList;
import java.util.List;

import com.veltenex.ui.gallery.base.GalleryData;

public abstract class ItemListHolder<T> extends GalleryData
{

    protected final List<T> items;

    public ItemListHolder()
    {
        // Starts with an empty list of its own.
        items = new ArrayList<T>();
    }

    public ItemListHolder(List<T> items)
    {
        // Keeps the caller's list rather than a copy, so later changes to that list show through
        // getItems.
        this.items = items;
    }


    public final List<T> getItems()
    {
        return items;
    }
}
