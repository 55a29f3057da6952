/*
 * Grid item for a bar image, made only through checkAndGetHost when both the full image and its
 * thumbnail exist; getThumb gets the bitmap from BTBarImageManager.
 */
package com.zalsabex.bars.ui.posts.cells;

import android.graphics.Bitmap;

import com.zalsabex.bars.manager.BTBarImageManager;
import com.veltenex.ui.control.ImageItem;

public class BTBarImageGridItemHost extends ImageItem
{

    public BTBarImageGridItemHost(String thumbFileName, String imageId, String tag)
    {
        super(thumbFileName, imageId, tag);
    }

    // a host is only made when both the image and its thumbnail are stored
    public static BTBarImageGridItemHost checkAndGetHost(String imageId, String tag)
    {
        BTBarImageManager barImageManager = BTBarImageManager.getInstance();
        if (barImageManager.isExists(barImageManager.getThumbId(imageId)) && barImageManager.isExists(imageId))
        {
            // The thumbnail's file name goes to ImageItem, while the image id is kept as the
            // item's id.
            return new BTBarImageGridItemHost(BTBarImageManager.getInstance().getThumbFileName(imageId), imageId, tag);
        } else
        {
            // Null when either file is missing, so callers must check for it.
            return null;
        }
    }

    protected Bitmap getThumb(String imageId)
    {
        // Looks the bitmap up in BTBarImageManager by the id it is given.
        return BTBarImageManager.getInstance().getImage(imageId);
    }
}
