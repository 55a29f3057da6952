/*
 * Image view for one sticker. It shows a cached thumbnail at once, or loads it in the background
 * through the sticker loader for its type.
 */
package com.veltenex.ui.control.sticker;

import android.content.Context;
import android.graphics.Bitmap;

import com.veltenex.image.BBLocalImageView2;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.media.StickerImageLoader;
import com.veltenex.media.StickerManager;

public class BTStickerImageView extends BBLocalImageView2
{
    private int stickerType;

    public BTStickerImageView(Context context)
    {
        super(context);
    }

    public void setStickerInfo(String tag, int stickerType)
    {
        this.setTag(tag);
        // The type is stored before setImageId, so getLoadingRunnable builds the loader variant
        // for this sticker's type.
        this.stickerType = stickerType;
        // Start loading the correct sticker thumbnail        
        Bitmap bitmap = StickerManager.getInstance().getStickerLoader(stickerType).getBitmapFromCache(tag);
        // The tag doubles as the cache key.
        if (bitmap != null)
        {
            setBackgroundLoading(false);
            setImageBitmap(bitmap);
        }
        else
        {
            setBackgroundLoading(true);
        }

        this.setImageId(tag, StickerManager.getInstance().getStickerLoader(stickerType));
    }

    @Override
    protected ImageLoadRunnable getLoadingRunnable()
    {
        ImageLoadRunnable temp = null;
        // Type 3 uses the two-argument loader, type 1 passes true, and every other type passes
        // false.
        switch (stickerType)
        {
            case 3:
                temp = new StickerImageLoader(mImageId, this);
                break;
            case 1:
                temp = new StickerImageLoader(mImageId, this, true);
                break;
            default:
                temp = new StickerImageLoader(mImageId, this, false);
                break;
        }
        return temp;
    }

}
