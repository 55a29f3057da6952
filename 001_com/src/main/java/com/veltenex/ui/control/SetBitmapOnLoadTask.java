/*
 * Main-thread step that applies a loaded bitmap, skipping views that are gone or now tagged with
 * another id. The view must be a BBLocalImageView2, since it is cast before setImageBitmapOnLoad
 * is called.
 */
package com.veltenex.ui.control;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.veltenex.image.BBLocalImageView2;

final class SetBitmapOnLoadTask implements Runnable {
    final LocalImageLoadTask owner;
    final Bitmap bitmap;

    SetBitmapOnLoadTask(LocalImageLoadTask localImageLoadTask, Bitmap bitmap) {
        this.owner = localImageLoadTask;
        this.bitmap = bitmap;
    }

    @Override
    public final void run() {
        ImageView v = this.owner.imageRef.get();
        if (v == null || ((Long) v.getTag()).longValue() != this.owner.id) {
            return;
        }

        ((BBLocalImageView2) v).setImageBitmapOnLoad(bitmap);
    }
}
