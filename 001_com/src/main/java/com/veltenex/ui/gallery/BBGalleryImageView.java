/*
 * Shows a gallery thumbnail for one image file. setImage passes the path to the base class, which
 * creates the background FileImageLoadTask through getLoadingRunnable using the loader shared
 * through GalleryManager. When the bitmap arrives it cross-fades in over the selected-border
 * drawable. A view flagged as GIF also draws a small label in its bottom-right corner on every
 * draw.
 */
package com.veltenex.ui.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import com.zalsabex.DrawableIds;
import com.veltenex.image.BBLocalImageView2;
import com.veltenex.image.ImageLoadRunnable;
import com.veltenex.util.ResourceHelper;

public class BBGalleryImageView extends BBLocalImageView2 {
    private boolean gif = false;
    private Bitmap gifLabel;

    public BBGalleryImageView(Context context) {
        super(context);
        // The loader comes from the GalleryManager singleton, so thumbnails created before the
        // manager is released share one loader.
        mLoader = GalleryManager.getInstance().getImageLoader();
        setDefaultImageResId(DrawableIds.image_selected_border);
        setErrorImageResId(DrawableIds.image_error);
    }

    public void setImage(String path) {
        setImageId(path, mLoader);
    }

    @Override
    public void setImageBitmapOnLoad(Bitmap value) {
        Drawable[] drawables = {
                ResourceHelper.getDrawable(DrawableIds.image_selected_border),
                new BitmapDrawable(getResources(), value)
        };

        TransitionDrawable tran = new TransitionDrawable(drawables);
        setImageDrawable(tran);
        // With cross-fade on, the border layer fades out while the bitmap fades in over 200 ms,
        // rather than the bitmap drawing on top of the border.
        tran.setCrossFadeEnabled(true);
        tran.startTransition(200);
    }

    protected ImageLoadRunnable getLoadingRunnable() {
        return new FileImageLoadTask(this, mImageId);
    }

    public void setGif(boolean value) {
        this.gif = value;
        if (gif) {
            gifLabel = ((BitmapDrawable) ResourceHelper.getDrawable(DrawableIds.gif_label_s)).getBitmap();
        }
    }

    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);

        if (gif) {
            // Loads the label lazily if it is not held yet.
            if (gifLabel == null) {
                gifLabel = ((BitmapDrawable) ResourceHelper.getDrawable(DrawableIds.gif_label_s)).getBitmap();
            }

            // The label sits 6 px in from the right and bottom edges: a 100x100 view with a 20x10
            // label draws it at (74, 84).
            c.drawBitmap(gifLabel, getWidth() - gifLabel.getWidth() - 6, getHeight() - gifLabel.getHeight() - 6, null);
        }
    }
}
