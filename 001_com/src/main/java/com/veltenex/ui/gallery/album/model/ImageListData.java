/*
 * Typed holder for the image items shown in one grid row.
 */
package com.veltenex.ui.gallery.album.model;

import java.util.List;

public final class ImageListData extends ItemListHolder<ImageItem>
{


    public ImageListData(List<ImageItem> items)
    {
        super(items);
    }
}
