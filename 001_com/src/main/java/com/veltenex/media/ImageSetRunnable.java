/*
 * Runs on MainThread to hand a finished bitmap to a BBLocalImageView2. It checks again that the
 * view still shows the request key.
 */
package com.veltenex.media;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.image.BBLocalImageView2;

final class ImageSetRunnable implements Runnable {
    final StickerImageLoader request;
    final Bitmap bitmap;

    ImageSetRunnable(StickerImageLoader req, Bitmap bm) {
        this.request = req;
        this.bitmap = bm;
    }

    @Override
    public final void run() {
        ImageView imageView = this.request.imageView.get();
        // The tag is checked again at run time, because the view may have been rebound between
        // posting and running.
        if ((imageView != null) && (((String) imageView.getTag()).equals(this.request.key))) {
            ((BBLocalImageView2) imageView).setImageBitmapOnLoad(this.bitmap);
        }
    }
}
