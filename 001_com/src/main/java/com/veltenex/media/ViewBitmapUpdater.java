package com.veltenex.media;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.image.BBLocalImageView2;

/**
 * Sets a loaded bitmap on the view if it still shows the same image.
 */
final class ViewBitmapUpdater implements Runnable {
    final LocalImageLoadTask holder;
    final Bitmap bitmap;

    ViewBitmapUpdater(LocalImageLoadTask holder, Bitmap bitmap) {
        this.holder = holder;
        this.bitmap = bitmap;
    }

    /**
     * The view is held weakly and may be reused for another image, so the bitmap is set only if
     * the view is still alive and its tag still equals this image id.
     */
    @Override
    public final void run() {
        ImageView view = this.holder.viewRef.get();
        if (view != null) {
            // Assumes the tag is a non-null Long and the view is a BBLocalImageView2.
            if (((Long) view.getTag()).longValue() == holder.imageId) {
                ((BBLocalImageView2) view).setImageBitmapOnLoad(this.bitmap);
            }
        }
    }
}
